package androidx.fragment.app;

/** Stand-in for Google Mobile Ads' FullScreenContentCallback (obfuscated name u_2). */
public abstract class u_2 {
    /** The ad was dismissed. */
    public void j() {
    }

    /** The ad was shown. */
    public void q() {
    }
}
