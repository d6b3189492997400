package adstub;

import android.app.Activity;

import androidx.fragment.app.u_2;

/**
 * Shared by the Google full-screen ad stand-ins (interstitial, app-open): a filled ad shows as a
 * placeholder and reports shown and dismissed to its full-screen callback.
 */
public abstract class FullScreenAd {
    public final String adUnitId;
    private final String network;
    private u_2 callback;

    protected FullScreenAd(String adUnitId, String network) {
        this.adUnitId = adUnitId;
        this.network = network;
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
