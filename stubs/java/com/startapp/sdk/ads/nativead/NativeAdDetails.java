package com.startapp.sdk.ads.nativead;

import android.view.View;

/** Stand-in for one StartApp native ad, with placeholder texts. */
public final class NativeAdDetails {
    public String getTitle() {
        return "StartApp ad";
    }

    public String getDescription() {
        return "Placeholder native ad";
    }

    public String getCallToAction() {
        return "Install";
    }

    /** A click would open the advertiser's page; the stand-in has none. */
    public void registerViewForInteraction(View view) {
        view.setClickable(true);
    }
}
