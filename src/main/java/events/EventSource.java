/*
 * Holds the EventCallback for this source; it stays null until assigned.
 */
package events;

public class EventSource {
    public EventCallback callback;
}
