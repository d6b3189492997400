package x3;

import android.content.Context;

import e4.v2_2;

/** Stand-in for Google Mobile Ads' AdLoader (obfuscated name x3.d_2). */
public final class d_2 {
    public final v2_2 loader;

    public d_2(Context context, v2_2 loader) {
        this.loader = loader;
    }

    /** Loads an ad. */
    public void a(e_2 request) {
        loader.load(request);
    }
}
