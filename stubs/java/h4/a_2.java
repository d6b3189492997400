package h4;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.u_2;

import adsetup.AdsInitializer;
import adstub.Placeholder;

import x3.e_2;
import x3.j_2;

/**
 * Stand-in for Google Mobile Ads' InterstitialAd (obfuscated name h4.a_2), an ad service: a load
 * answers no fill unless a test set AdsInitializer.fill; a filled ad shows as a placeholder.
 */
public final class a_2 {
    public final String adUnitId;
    private u_2 callback;

    a_2(String adUnitId) {
        this.adUnitId = adUnitId;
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

    /** Sets the full-screen content callback. */
    public void b(u_2 fullScreenCallback) {
        callback = fullScreenCallback;
    }

    /** Shows the ad. */
    public void d(Activity activity) {
        Placeholder.show(activity, "Google", () -> {
            if (callback != null) {
                callback.j();
            }
        });
        if (callback != null) {
            callback.q();
        }
    }
}
