package l4;

/** Stand-in for Google Mobile Ads' NativeAd (obfuscated name l4.b_2). */
public final class b_2 {
    /** The native-ad-loaded listener. */
    public interface c_2 {
    }
}
