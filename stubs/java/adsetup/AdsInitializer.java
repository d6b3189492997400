package adsetup;

import android.content.Context;

import adcallback.InitializationListener;
import adstub.Placeholder;

/**
 * Stand-in for Google Mobile Ads, an ad service (the SDK's entry point): its ads answer no fill
 * unless a test has set {@link #fill}.
 */
public final class AdsInitializer {
    public static boolean fill;

    public static void initialize(Context context, InitializationListener listener) {
        Placeholder.post(listener::onInitializationComplete);
    }
}
