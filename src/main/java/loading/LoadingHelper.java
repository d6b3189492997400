/*
 * A process-wide singleton watches connectivity for whichever activity was last passed to show,
 * and that activity must implement LoadListener. show drops any earlier watch, forgets the last
 * reported state, posts one check to the main looper and registers a default-network callback
 * whose events recheck on the UI thread. tell reports only changes, and hide unregisters only for
 * the activity being watched.
 */
package loading;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

/**
 * Watches the network for one screen at a time: show tells the screen right away, and again on
 * every change, whether the device is online; hide stops the watch.
 */
public final class LoadingHelper {
    private static LoadingHelper instance;

    private Activity activity;
    private ConnectivityManager.NetworkCallback callback;
    private Boolean online;

    public static synchronized LoadingHelper getInstance() {
        if (instance == null) {
            instance = new LoadingHelper();
        }
        return instance;
    }

    public void show(Activity activity) {
        hide(this.activity);
        this.activity = activity;
        // Resetting to null makes the first check after show always report, even when the state
        // equals what the previous screen was told.
        online = null;
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        callback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                activity.runOnUiThread(() -> tell(activity, manager));
            }

            @Override
            public void onLost(Network network) {
                activity.runOnUiThread(() -> tell(activity, manager));
            }
        };
        new Handler(Looper.getMainLooper()).post(() -> tell(activity, manager));
        manager.registerDefaultNetworkCallback(callback);
    }

    public void hide(Activity activity) {
        // A screen that calls hide after another screen has taken over is ignored, so it cannot
        // cancel the newer watch.
        if (activity == null || activity != this.activity) {
            return;
        }
        ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).unregisterNetworkCallback(callback);
        this.activity = null;
        callback = null;
    }

    /** Tells the screen when the state differs from what it was last told. */
    private void tell(Activity target, ConnectivityManager manager) {
        // Checks still queued for an earlier screen are dropped once a different screen is shown
        // or hide has run.
        if (target != activity) {
            return;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        boolean now = info != null && info.isConnected();
        if (online == null || online != now) {
            online = now;
            ((LoadListener) target).onLoadComplete(now);
        }
    }
}
