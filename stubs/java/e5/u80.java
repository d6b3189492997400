package e5;

import android.util.Log;

/** Stand-in for Google Mobile Ads' logger (obfuscated name e5.u80). */
public final class u80 {
    public static void h(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void e(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
