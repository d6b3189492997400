/*
 * Logs both outcomes of an ad load at error level under one tag; a failure also logs the ad's own
 * error message.
 */
package com.ixlefen.random.match.Activity;

import android.util.Log;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public final class AdEventLogger implements AdEventListener {
    @Override
    public final void onFailedToReceiveAd(Ad ad) {
        Log.e("TAG", "onFailedToReceiveAd: " + ad.getErrorMessage());
    }

    @Override
    public final void onReceiveAd(Ad ad) {
        Log.e("TAG", "onReceiveAd: ");
    }
}
