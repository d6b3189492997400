/*
 * Listener added by loadUnityInterstitial: errors clear the loading flag and pass the round on
 * under "Unity", and finished ads answer the pending show request. Readiness is left to the
 * UnityAds.isReady check in showInterstitial.
 */
package ads;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public final class UnityAdsCallback implements IUnityAdsListener {
    public final AdManager manager;
    public final String networkName;
    public final Activity activity;

    public UnityAdsCallback(AdManager manager, Activity activity) {
        this.manager = manager;
        this.networkName = "Unity";
        this.activity = activity;
    }

    /**
     * Empty, because showInterstitial polls readiness instead of waiting for this event.
     */
    @Override
    public void onUnityAdsReady(String s) {

    }

    @Override
    public void onUnityAdsStart(String s) {

    }

    @Override
    public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
        // A shown ad, even a skipped one, answers true; an error means nothing was shown.
        manager.notifyCallback(finishState != UnityAds.FinishState.ERROR);
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
        // Clearing the flag lets a later showAdWithProgress skip the wait.
        manager.loadingInProgress = false;
        manager.tryNextInterstitial(networkName, activity);
    }
}
