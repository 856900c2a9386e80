/*
 * Abstract base whose currentState returns null unless a subclass overrides it.
 */
package trackers;

public abstract class BaseTracker {
    public BaseTracker() {
    }

    // A tracker that observes nothing has no state; each concrete tracker reports its own.
    public Object currentState() {
        return null;
    }
}
