package s6;

/** Stand-in for the in-app update library's component (obfuscated name s6.e_2). */
public final class e_2 {
    /** Provides the update manager. */
    public final i_2 b;

    public e_2(i_2 module) {
        b = module;
    }
}
