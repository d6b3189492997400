package com.startapp.sdk.adsbase;

import android.content.Context;

/**
 * Stand-in for the StartApp SDK, an ad service: its ads answer no fill unless a test has set
 * {@link #fill}.
 */
public final class StartAppSDK {
    public static boolean fill;

    public static void setTestAdsEnabled(boolean enabled) {
    }

    public static void init(Context context, String id, boolean returnAds) {
    }
}
