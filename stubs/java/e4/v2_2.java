package e4;

import adsetup.AdsInitializer;
import adstub.Placeholder;

import l4.b_2;

import x3.e_2;
import x3.j_2;

/**
 * Stand-in for Google Mobile Ads' native ad loader (obfuscated name e4.v2_2), an ad service: a
 * request answers no fill to the ad listener unless a test set AdsInitializer.fill; a filled ad
 * goes to the native-ad listener with placeholder texts.
 */
public final class v2_2 {
    public final w2_2 settings;

    public v2_2(w2_2 settings) {
        this.settings = settings;
    }

    public void load(e_2 request) {
        boolean fill = AdsInitializer.fill;
        Placeholder.post(() -> {
            if (fill && settings.nativeListener != null) {
                settings.nativeListener.listener.a(new b_2("Google ad", "Placeholder native ad (" + settings.adUnitId + ")", "Open"));
            } else if (!fill && settings.adListener != null) {
                settings.adListener.listener.c(new j_2(3, "No fill."));
            }
        });
    }
}
