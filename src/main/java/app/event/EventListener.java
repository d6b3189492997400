package app.event;

/** Handles events. */
public interface EventListener {
    void handle(Event event);
}
