/*
 * Bridges StartApp's load callbacks to the shared native layout and to AdManager's fallback.
 * onReceiveAd fills the container through NativeAdBinder.fill and registers the inflated view with
 * the ad. Every failure path goes through onFailedToReceiveAd, which calls manager.tryNextNative
 * with the name "StartApp".
 */
package ads;

import android.view.ViewGroup;

import com.startapp.sdk.ads.nativead.NativeAdDetails;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

/**
 * Load listener for StartApp native ads: a received ad fills the container, a failure moves the
 * native round on.
 */
public final class StartAppNativeListener implements AdEventListener {
    public final AdManager manager;
    public final ViewGroup group;

    public StartAppNativeListener(AdManager manager, ViewGroup group) {
        this.manager = manager;
        this.group = group;
    }

    @Override
    public void onReceiveAd(Ad ad) {
        // An ad of another type, or one with an empty list, is treated as a failure, so the round
        // moves on instead of showing an empty container.
        if (!(ad instanceof StartAppNativeAd) || ((StartAppNativeAd) ad).getNativeAds().isEmpty()) {
            onFailedToReceiveAd(ad);
            return;
        }
        // Only the first of the returned native ads is shown.
        NativeAdDetails details = ((StartAppNativeAd) ad).getNativeAds().get(0);
        details.registerViewForInteraction(new NativeAdBinder(group.getContext())
                .fill(group, details.getTitle(), details.getDescription(), details.getCallToAction()));
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        manager.tryNextNative("StartApp", group);
    }
}
