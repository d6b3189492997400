package s6;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the in-app update manager (obfuscated name s6.b_2), a store service. It answers
 * that no update is available; only a test's call to offer() makes it offer one. A flexible flow
 * downloads in the background; completing it installs the update.
 */
public final class b_2 {
    private static a_2 offered;

    public final Context context;
    private final List<f_2> listeners = new ArrayList<>();
    /** The type of the last update flow started, -1 for none. */
    public int flowType = -1;
    public boolean completed;

    public b_2(Context context) {
        this.context = context;
    }

    /** Makes the store offer this update, or none with null. */
    public static void offer(a_2 info) {
        offered = info;
    }

    /** The update info. */
    public g_2 d() {
        return new g_2(offered != null ? offered : new a_2(a_2.UPDATE_NOT_AVAILABLE, 0));
    }

    /** Registers an install-state listener. */
    public void b(f_2 listener) {
        listeners.add(listener);
    }

    /** Starts an update flow. */
    public boolean e(a_2 info, int type, Activity activity, int requestCode) {
        flowType = type;
        if (type == a_2.FLEXIBLE) {
            new Handler(Looper.getMainLooper()).post(() -> {
                offered = new a_2(a_2.UPDATE_AVAILABLE, a_2.DOWNLOADED);
                for (f_2 listener : new ArrayList<>(listeners)) {
                    listener.a(a_2.DOWNLOADED);
                }
            });
        }
        return true;
    }

    /** Completes a downloaded update. */
    public void a() {
        completed = true;
        offered = null;
        for (f_2 listener : new ArrayList<>(listeners)) {
            listener.a(a_2.INSTALLED);
        }
    }
}
