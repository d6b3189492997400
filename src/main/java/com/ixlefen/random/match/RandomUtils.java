/*
 * Opens this app's store listing and declares four native string getters.
 */
package com.ixlefen.random.match;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class RandomUtils {
    /**
     * Because it is assigned in the static block, this is not a compile-time constant, so reading
     * it initialises the class and loads the library.
     */
    public static final int DEFAULT_MODE;

    public static void openPlayStore(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
    }

    public static native String basewsUrl();

    public static native String basepass();

    public static native String baseuser();

    public static native String baseturn();

    static {
        DEFAULT_MODE = 0;
        System.loadLibrary("hello-jni");
    }
}
