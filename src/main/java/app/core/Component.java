package app.core;

/** A part of the app's core. */
public interface Component {
}
