package e2;

/** Stand-in for Lottie's image asset delegate (obfuscated name e2.b_2). */
public interface b_2 {
}
