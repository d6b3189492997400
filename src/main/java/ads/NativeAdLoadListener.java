/*
 * First listener of the Facebook native chain started by loadFacebookNative: binds the loaded ad
 * into group through NativeAdBinder, or on error retries with AdConfig.fbNativeIdAlt through
 * NativeAdFallbackListener. Its manager, key and container are read by both later steps.
 */
package ads;

import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

public final class NativeAdLoadListener implements NativeAdListener {
    public final AdManager manager;
    /**
     * Key passed to tryNextNative if all three placements fail.
     */
    public final String networkName;
    public final ViewGroup group;
    public final NativeAd nativeAd;


    public NativeAdLoadListener(AdManager manager, String networkName, ViewGroup group, NativeAd nativeAd) {
        this.manager = manager;
        this.networkName = networkName;
        this.group = group;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Guards against events for any Ad other than the one this listener was made for.
        if (nativeAd == null || nativeAd != ad) {
            return;
        }
        new NativeAdBinder(AdManager.appContext).bind(nativeAd, group);
    }

    @Override
    public void onError(Ad ad, AdError err) {
        // An error here does not yet touch failedNativeNetworks; the retry comes first.
        String fallbackPlacementId = AdConfig.fbNativeIdAlt;
        NativeAd fallbackNativeAd = new NativeAd(AdManager.appContext, fallbackPlacementId);
        NativeAdListener listener = new NativeAdFallbackListener(this, fallbackNativeAd);
        fallbackNativeAd.loadAd(fallbackNativeAd.buildLoadAdConfig().withAdListener(listener).build());
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

}
