package adstub;

import android.app.Activity;

import androidx.fragment.app.u_2;

import java.util.function.Consumer;
import java.util.function.Supplier;

import adsetup.AdsInitializer;

import x3.j_2;

/**
 * Shared by the Google full-screen ad stand-ins (interstitial, app-open): a load answers no fill
 * unless a test set AdsInitializer.fill; a filled ad shows as a placeholder and reports shown and
 * dismissed to its full-screen callback.
 */
public abstract class FullScreenAd {
    public final String adUnitId;
    private final String network;
    private u_2 callback;

    protected FullScreenAd(String adUnitId, String network) {
        this.adUnitId = adUnitId;
        this.network = network;
    }

    /** Answers a load on the main thread: the new ad when filled, else a no-fill error. */
    protected static <A extends FullScreenAd> void answer(Supplier<A> ad, Consumer<A> loaded, Consumer<j_2> failed) {
        boolean fill = AdsInitializer.fill;
        Placeholder.post(() -> {
            if (fill) {
                loaded.accept(ad.get());
            } else {
                failed.accept(new j_2(3, "No fill."));
            }
        });
    }

    /** Sets the full-screen content callback. */
    public void b(u_2 fullScreenCallback) {
        callback = fullScreenCallback;
    }

    /** Shows the ad over the activity. */
    public void d(Activity activity) {
        Placeholder.show(activity, network, () -> {
            if (callback != null) {
                callback.j();
            }
        });
        if (callback != null) {
            callback.q();
        }
    }
}
