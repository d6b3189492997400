package com.startapp.sdk.adsbase;

import android.content.Context;

import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import adstub.Placeholder;

/**
 * Stand-in for the StartApp interstitial, an ad service: it answers no fill unless a test set
 * StartAppSDK.fill; a filled ad shows as a placeholder.
 */
public class StartAppAd extends Ad {
    public final Context context;
    private boolean loaded;

    public StartAppAd(Context context) {
        this.context = context;
    }

    public static void disableSplash() {
    }

    public static void disableAutoInterstitial() {
    }

    public void loadAd(AdEventListener listener) {
        boolean fill = StartAppSDK.fill;
        Placeholder.post(() -> {
            loaded = fill;
            errorMessage = fill ? null : "No fill";
            if (fill) {
                listener.onReceiveAd(this);
            } else {
                listener.onFailedToReceiveAd(this);
            }
        });
    }

    public boolean showAd() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        Placeholder.show(context, "StartApp", () -> { });
        return true;
    }
}
