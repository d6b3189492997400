package h4;

import android.content.Context;

import adsetup.AdsInitializer;
import adstub.FullScreenAd;
import adstub.Placeholder;

import x3.e_2;
import x3.j_2;

/**
 * Stand-in for Google Mobile Ads' InterstitialAd (obfuscated name h4.a_2), an ad service: a load
 * answers no fill unless a test set AdsInitializer.fill; a filled ad shows as a placeholder.
 */
public final class a_2 extends FullScreenAd {
    a_2(String adUnitId) {
        super(adUnitId, "Google");
    }

    public static void a(Context context, String adUnitId, e_2 request, b_2 loadCallback) {
        boolean fill = AdsInitializer.fill;
        Placeholder.post(() -> {
            if (fill) {
                loadCallback.p(new a_2(adUnitId));
            } else {
                loadCallback.k(new j_2(3, "No fill."));
            }
        });
    }
}
