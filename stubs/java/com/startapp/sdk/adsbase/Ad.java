package com.startapp.sdk.adsbase;

/** Stand-in for a StartApp ad. */
public abstract class Ad {
    protected String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }
}
