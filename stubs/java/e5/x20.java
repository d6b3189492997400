package e5;

import l4.b_2;

/** Stand-in for Google Mobile Ads' native-ad listener wrapper (obfuscated name e5.x20). */
public final class x20 {
    public final b_2.c_2 listener;

    public x20(b_2.c_2 listener) {
        this.listener = listener;
    }
}
