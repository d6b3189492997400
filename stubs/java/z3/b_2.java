package z3;

import x3.j_2;

/** Stand-in for Google Mobile Ads' AppOpenAdLoadCallback (obfuscated style). */
public abstract class b_2 {
    /** The ad failed to load. */
    public void k(j_2 error) {
    }

    /** The ad loaded. */
    public void p(a_2 ad) {
    }
}
