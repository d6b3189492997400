package com.facebook.ads;

import android.content.Context;

import adstub.Placeholder;

/**
 * Stand-in for the Audience Network interstitial, an ad service: it answers no fill unless a
 * test set AudienceNetworkAds.fill; a filled ad shows as a placeholder.
 */
public final class InterstitialAd implements Ad {
    public final Context context;
    public final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;
    private boolean destroyed;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public LoadConfig.Builder<InterstitialAdListener> buildLoadAdConfig() {
        return new LoadConfig.Builder<>();
    }

    public void loadAd(LoadConfig<InterstitialAdListener> config) {
        listener = config.listener;
        // Fill is read when loadAd is called. The real SDK requests an ad over the network, while
        // this stub answers from the flag on the main thread.
        boolean fill = AudienceNetworkAds.fill;
        Placeholder.post(() -> {
            if (destroyed) {
                return;
            }
            if (fill) {
                loaded = true;
                listener.onAdLoaded(this);
            } else {
                listener.onError(this, AdError.NO_FILL);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        Placeholder.show(context, "Audience Network", () -> listener.onInterstitialDismissed(this));
        listener.onInterstitialDisplayed(this);
        return true;
    }

    @Override
    public void destroy() {
        destroyed = true;
        loaded = false;
    }
}
