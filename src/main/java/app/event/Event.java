package app.event;

/** An event for an EventListener. */
public class Event {
}
