/*
 * Shared event listener that ignores every event but throws NullPointerException on a null one.
 */
package app.core;

import app.event.Event;
import app.event.EventListener;

import java.util.Objects;

public final class NoOpListener implements EventListener {
    public static final NoOpListener instance = new NoOpListener();

    @Override
    public final void handle(Event event) {
        Objects.requireNonNull(event);
    }
}
