package com.startapp.sdk.ads.nativead;

import android.view.View;

/** Stand-in for one StartApp native ad, with placeholder texts. */
public final class NativeAdDetails {
    public boolean clicked;

    public String getTitle() {
        return "StartApp ad";
    }

    public String getDescription() {
        return "Placeholder native ad";
    }

    public String getCallToAction() {
        return "Install";
    }

    public void registerViewForInteraction(View view) {
        view.setOnClickListener(v -> clicked = true);
    }
}
