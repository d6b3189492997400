package e4;

/** Stand-in for Google Mobile Ads' client registry (obfuscated name e4.o). */
public final class o {
    public static final o f = new o();

    /** The client factory. */
    public final m_2 b = new m_2();
}
