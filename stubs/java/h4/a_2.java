package h4;

import android.content.Context;

import adstub.FullScreenAd;

import x3.e_2;

/**
 * Stand-in for Google Mobile Ads' InterstitialAd (obfuscated name h4.a_2), an ad service: a load
 * answers no fill unless a test set AdsInitializer.fill; a filled ad shows as a placeholder.
 */
public final class a_2 extends FullScreenAd {
    a_2(String adUnitId) {
        super(adUnitId, "Google");
    }

    public static void a(Context context, String adUnitId, e_2 request, b_2 loadCallback) {
        answer(() -> new a_2(adUnitId), loadCallback::p, loadCallback::k);
    }
}
