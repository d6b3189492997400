package a4;

import x3.q_2;

/** Stand-in for Google Mobile Ads' NativeAdOptions (obfuscated name a4.d_2) and its builder. */
public final class d_2 {
    public final q_2 videoOptions;

    public d_2(a_2 builder) {
        videoOptions = builder.e;
    }

    public static final class a_2 {
        /** The video options. */
        public q_2 e;
    }
}
