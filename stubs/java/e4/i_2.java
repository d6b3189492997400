package e4;

import android.content.Context;

import e5.f00;

/** Stand-in for Google Mobile Ads' ad-loader builder call (obfuscated name e4.i_2). */
public final class i_2 {
    public final String adUnitId;

    public i_2(m_2 factory, Context context, String adUnitId, f00 properties) {
        this.adUnitId = adUnitId;
    }

    /** Makes the ad-loader builder. */
    public Object d(Context context, boolean remote) {
        return new f0_2(adUnitId);
    }
}
