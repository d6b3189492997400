package com.facebook.ads;

/** Stand-in for an Audience Network error. */
public final class AdError {
    public static final AdError NO_FILL = new AdError("No fill");

    private final String message;

    /**
     * Unlike Audience Network's AdError, this stub keeps no error code, only a message.
     */
    public AdError(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
