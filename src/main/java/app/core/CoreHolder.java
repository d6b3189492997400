package app.core;

import app.sdk.Options;

import java.util.Objects;

public final class CoreHolder implements Component {
    public static volatile CoreHolder instance;

    public CoreHolder(Options options) {
        // Rejects a null options argument with a NullPointerException.
        Objects.requireNonNull(options, "null reference");
    }
}
