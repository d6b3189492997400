package e5;

/** Stand-in for Google Mobile Ads' request properties (obfuscated name e5.f00). */
public final class f00 {
}
