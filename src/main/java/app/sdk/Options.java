package app.sdk;

/** The options that CoreHolder is built with. */
public final class Options {
}
