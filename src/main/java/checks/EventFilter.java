/*
 * Type marker whose fail helper always throws IllegalArgumentException with the given message.
 */
package checks;

// The event store recognises the load-active-contexts operation by this type.
public class EventFilter {
    public EventFilter(int kind) {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
