package e4;

/** Stand-in for Google Mobile Ads' client factory (obfuscated name e4.m_2). */
public final class m_2 {
}
