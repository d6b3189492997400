package l4;

/** Stand-in for Google Mobile Ads' NativeAd (obfuscated name l4.b_2): a loaded ad's texts. */
public final class b_2 {
    public final String headline;
    public final String body;
    public final String callToAction;

    public b_2(String headline, String body, String callToAction) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
    }

    /** The native-ad-loaded listener. */
    public interface c_2 {
        /** A native ad loaded. */
        void a(b_2 ad);
    }
}
