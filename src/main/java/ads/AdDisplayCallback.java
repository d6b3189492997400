/*
 * Relays display events of the interstitial stored in AdManager.admobInterstitial: the dismissal
 * override answers the pending result with true, and the shown override clears the stored ad.
 */
package ads;

import android.util.Log;

import androidx.fragment.app.u_2;

public final class AdDisplayCallback extends u_2 {
    public final AdManager manager;

    public AdDisplayCallback(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void j() {
        Log.d("TAG", "The ad was dismissed.");
        manager.notifyCallback(true);
    }


    @Override
    public void q() {
        manager.admobInterstitial = null;
        Log.d("TAG", "The ad was shown.");
    }
}
