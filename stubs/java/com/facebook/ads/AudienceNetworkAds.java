package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the Audience Network SDK, an ad service: its ads answer no fill unless a test has
 * set {@link #fill}.
 */
public final class AudienceNetworkAds {
    public static boolean fill;

    /** Nothing to set up in the stand-in. */
    public static void initialize(Context context) {
    }
}
