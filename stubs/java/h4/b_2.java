package h4;

import x3.j_2;

/** Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (obfuscated name h4.b_2). */
public abstract class b_2 {
    /** The ad failed to load. */
    public void k(j_2 error) {
    }

    /** The ad loaded. */
    public void p(Object ad) {
    }
}
