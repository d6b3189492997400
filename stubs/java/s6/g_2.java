package s6;

/** Stand-in for the in-app update library's task (obfuscated name s6.g_2). */
public final class g_2 {
    private final a_2 result;

    g_2(a_2 result) {
        this.result = result;
    }

    /** Hands the result to the listener. */
    public g_2 a(c_2 listener) {
        listener.a(result);
        return this;
    }
}
