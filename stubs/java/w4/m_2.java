package w4;

/** Stand-in for Google's preconditions (obfuscated name w4.m_2). */
public final class m_2 {
    /** Checks that the reference is not null. */
    public static <T> T i(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
