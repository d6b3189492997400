package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

import adstub.Placeholder;

/**
 * Stand-in for the Audience Network native ad, an ad service: it answers no fill unless a test
 * set AudienceNetworkAds.fill; a filled ad carries placeholder texts.
 */
public final class NativeAd implements Ad {
    public final Context context;
    public final String placementId;
    private NativeAdListener listener;
    private boolean loaded;

    public NativeAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public LoadConfig.Builder<NativeAdListener> buildLoadAdConfig() {
        return new LoadConfig.Builder<>();
    }

    public void loadAd(LoadConfig<NativeAdListener> config) {
        listener = config.listener;
        boolean fill = AudienceNetworkAds.fill;
        Placeholder.post(() -> {
            if (fill) {
                loaded = true;
                listener.onAdLoaded(this);
            } else {
                listener.onError(this, AdError.NO_FILL);
            }
        });
    }

    public String getAdHeadline() {
        return loaded ? "Audience Network ad" : null;
    }

    public String getAdBodyText() {
        return loaded ? "Placeholder native ad (" + placementId + ")" : null;
    }

    public String getAdCallToAction() {
        return loaded ? "Learn more" : null;
    }

    /** Clicks on the given views count as clicks on the ad. */
    public void registerViewForInteraction(View view, List<View> clickableViews) {
        for (View clickable : clickableViews) {
            clickable.setOnClickListener(v -> listener.onAdClicked(this));
        }
    }

    @Override
    public void destroy() {
        loaded = false;
    }
}
