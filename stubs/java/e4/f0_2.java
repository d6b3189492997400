package e4;

import android.os.RemoteException;

import e5.ct;
import e5.x20;

/** Stand-in for Google Mobile Ads' ad-loader builder (obfuscated name e4.f0_2). */
public final class f0_2 {
    public final w2_2 settings = new w2_2();

    public f0_2(String adUnitId) {
        settings.adUnitId = adUnitId;
    }

    /** Adds the native-ad listener. */
    public void u1(x20 listener) throws RemoteException {
        settings.nativeListener = listener;
    }

    /** Sets the native ad options. */
    public void w2(ct options) throws RemoteException {
        settings.options = options;
    }

    /** Sets the ad listener. */
    public void N1(n3_2 listener) throws RemoteException {
        settings.adListener = listener;
    }

    /** Builds the loader. */
    public v2_2 a() throws RemoteException {
        return new v2_2(settings);
    }
}
