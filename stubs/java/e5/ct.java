package e5;

import a4.d_2;

/** Stand-in for Google Mobile Ads' native-options wrapper (obfuscated name e5.ct). */
public final class ct {
    public final d_2 options;

    public ct(d_2 options) {
        this.options = options;
    }
}
