package com.startapp.sdk.ads.nativead;

import android.content.Context;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.ArrayList;

import adstub.Placeholder;

/**
 * Stand-in for the StartApp native ad loader, an ad service: it answers no fill unless a test set
 * StartAppSDK.fill.
 */
public final class StartAppNativeAd extends Ad {
    public final Context context;
    private final ArrayList<NativeAdDetails> ads = new ArrayList<>();

    public StartAppNativeAd(Context context) {
        this.context = context;
    }

    public void loadAd(NativeAdPreferences preferences, AdEventListener listener) {
        // Fill is read at load time. StartApp requests ads from its servers, while this stub makes
        // no request.
        boolean fill = StartAppSDK.fill;
        Placeholder.post(() -> {
            if (fill) {
                ads.add(new NativeAdDetails());
                listener.onReceiveAd(this);
            } else {
                errorMessage = "No fill";
                listener.onFailedToReceiveAd(this);
            }
        });
    }

    public ArrayList<NativeAdDetails> getNativeAds() {
        return ads;
    }
}
