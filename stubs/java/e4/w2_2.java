package e4;

import e5.ct;
import e5.x20;

/** Stand-in for Google Mobile Ads' ad-loader settings (obfuscated name e4.w2_2). */
public final class w2_2 {
    public String adUnitId;
    public x20 nativeListener;
    public ct options;
    public n3_2 adListener;
}
