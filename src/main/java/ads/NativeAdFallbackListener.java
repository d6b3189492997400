/*
 * Second step of the Facebook native chain: binds the AdConfig.fbNativeIdAlt ad into the container
 * held by loadListener. On error it starts AdConfig.fbNativeIdThird with a FallbackAdLoadListener,
 * which ends the chain.
 */
package ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

public final class NativeAdFallbackListener implements NativeAdListener {
    public final NativeAdLoadListener loadListener;
    public final NativeAd nativeAd;


    public NativeAdFallbackListener(NativeAdLoadListener loadListener, NativeAd nativeAd) {
        this.loadListener = loadListener;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Only the ad created for this placement is bound; events for any other Ad are ignored.
        if (nativeAd == null || nativeAd != ad) {
            return;
        }
        new NativeAdBinder(AdManager.appContext).bind(nativeAd, loadListener.group);
    }

    @Override
    public void onError(Ad ad, AdError err) {
        // No failure is reported to AdManager here; that happens only if the third placement fails
        // too.
        String fallbackPlacementId = AdConfig.fbNativeIdThird;
        NativeAd fallbackNativeAd = new NativeAd(AdManager.appContext, fallbackPlacementId);
        NativeAdListener listener = new FallbackAdLoadListener(this, fallbackNativeAd);
        fallbackNativeAd.loadAd(fallbackNativeAd.buildLoadAdConfig().withAdListener(listener).build());
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

}
