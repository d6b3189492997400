package e4;

import x3.c_2;

/** Stand-in for Google Mobile Ads' ad-listener wrapper (obfuscated name e4.n3_2). */
public final class n3_2 {
    public final c_2 listener;

    public n3_2(c_2 listener) {
        this.listener = listener;
    }
}
