package x3;

/** Stand-in for Google Mobile Ads' AdRequest (obfuscated name x3.e_2) and its builder. */
public final class e_2 {
    public e_2(a_2 builder) {
    }

    public static final class a_2 {
        public e_2 b() {
            return new e_2(this);
        }
    }
}
