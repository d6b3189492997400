package q2;

import android.util.Log;

/** Stand-in for Lottie's logger (obfuscated name q2.c_2). */
public final class c_2 {
    /** Logs a warning. */
    public static void b(String message) {
        Log.w("LOTTIE", message);
    }
}
