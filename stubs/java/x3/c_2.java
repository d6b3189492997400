package x3;

/** Stand-in for Google Mobile Ads' AdListener (obfuscated name x3.c_2). */
public abstract class c_2 {
    /** The ad failed to load. */
    public void c(j_2 error) {
    }
}
