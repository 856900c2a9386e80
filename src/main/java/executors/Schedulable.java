/*
 * An object that schedules itself on a given Scheduler and returns the resulting ScheduledFuture.
 */
package executors;

import java.util.concurrent.ScheduledFuture;
import scheduling.Scheduler;

public interface Schedulable {
    ScheduledFuture schedule(Scheduler scheduler);
}
