/*
 * Receives the outcome of the StartAppAd.loadAd call in loadStartAppInterstitial; both the
 * received and the failed event clear the manager's loading flag and call tryNextInterstitial with
 * "StartApp", which records StartApp in failedNetworks.
 */
package ads;

import android.app.Activity;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public final class StartAppFallbackListener implements AdEventListener {
    public final AdManager manager;
    public final String networkName;
    public final Activity activity;

    public StartAppFallbackListener(AdManager manager, Activity activity) {
        this.manager = manager;
        this.networkName = "StartApp";
        this.activity = activity;
    }


    @Override
    public void onReceiveAd(Ad ad) {
        manager.loadingInProgress = false;
        manager.tryNextInterstitial(networkName, activity);
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        manager.loadingInProgress = false;
        manager.tryNextInterstitial(networkName, activity);
    }
}
