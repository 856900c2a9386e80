/*
 * A marker interface with no methods, separate from events.EventCallback.
 */
package listeners;

public interface EventCallback {
}
