package app.core;

import app.sdk.Options;

import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public final class CoreHolder implements Component {
    public static volatile CoreHolder instance;

    public CoreHolder(Options options) {
        // Rejects a null options argument with a NullPointerException before anything else runs.
        Objects.requireNonNull(options, "null reference");
        new ConcurrentHashMap();
    }
}
