/*
 * Handles the third and last Facebook native placement: on load it binds the ad into the container
 * kept by the first-step NativeAdLoadListener, reached through fallbackListener. On error it
 * reports that listener's key to AdManager.tryNextNative so another network is tried.
 */
package ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

public final class FallbackAdLoadListener implements NativeAdListener {
    public final NativeAdFallbackListener fallbackListener;
    public final NativeAd nativeAd;


    public FallbackAdLoadListener(NativeAdFallbackListener fallbackListener, NativeAd nativeAd) {
        this.fallbackListener = fallbackListener;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Events for any Ad other than the one created for this placement are ignored.
        if (nativeAd == null || nativeAd != ad) {
            return;
        }
        new NativeAdBinder(AdManager.appContext).bind(nativeAd, fallbackListener.loadListener.group);
    }

    @Override
    public void onError(Ad ad, AdError err) {
        fallbackListener.loadListener.manager.tryNextNative(fallbackListener.loadListener.networkName, fallbackListener.loadListener.group);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

}
