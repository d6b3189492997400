package com.startapp.sdk.ads.nativead;

/** Stand-in for the StartApp native ad preferences: the defaults. */
public class NativeAdPreferences {
}
