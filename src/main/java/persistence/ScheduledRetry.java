/*
 * Pairs a retry time with the event context it belongs to; both are fixed at construction.
 */
package persistence;

import events.Event;

public class ScheduledRetry {
    final long time;
    final Event context;

    public ScheduledRetry(long time, Event context) {
        this.time = time;
        this.context = context;
    }
}
