package z3;

import android.content.Context;

import adstub.FullScreenAd;

import x3.e_2;

/**
 * Stand-in for Google Mobile Ads' AppOpenAd (obfuscated style), an ad service: a load answers no
 * fill unless a test set AdsInitializer.fill; a filled ad shows as a placeholder.
 */
public final class a_2 extends FullScreenAd {
    a_2(String adUnitId) {
        super(adUnitId, "Google app-open");
    }

    public static void a(Context context, String adUnitId, e_2 request, b_2 loadCallback) {
        answer(() -> new a_2(adUnitId), loadCallback::p, loadCallback::k);
    }
}
