package s6;

/** Stand-in for the in-app update library's shared component holder (obfuscated name s6.d_2). */
public final class d_2 {
    public static e_2 a;
}
