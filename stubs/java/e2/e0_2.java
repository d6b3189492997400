package e2;

import android.graphics.Bitmap;

/** Stand-in for Lottie's image asset (obfuscated name e2.e0_2): d is its bitmap. */
public final class e0_2 {
    public Bitmap d;
}
