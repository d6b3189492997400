package s6;

/** Stand-in for the in-app update library's success listener (obfuscated name s6.c_2). */
public interface c_2 {
    void a(a_2 info);
}
