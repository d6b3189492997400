package s6;

/** Stand-in for the in-app update library's install-state listener (obfuscated name s6.f_2). */
public interface f_2 {
    void a(int installStatus);
}
