package x3;

/** Stand-in for Google Mobile Ads' VideoOptions (obfuscated name x3.q_2) and its builder. */
public final class q_2 {
    public final boolean startMuted;

    public q_2(a_2 builder) {
        startMuted = builder.a;
    }

    public static final class a_2 {
        /** Start muted. */
        public boolean a;
    }
}
