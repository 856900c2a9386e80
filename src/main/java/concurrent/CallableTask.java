/*
 * Wraps a Callable so that running it also reports the outcome to a Scheduler. A result goes to
 * set and is returned. An Exception goes to setException and null is returned, so the caller never
 * sees the Exception itself.
 */
package concurrent;

import executors.TaskRunner;
import java.util.concurrent.Callable;
import scheduling.Scheduler;

public class CallableTask implements Callable {
    private final Callable callable;
    private final Scheduler scheduler;

    public CallableTask(int kind, TaskRunner runner, Callable callable, Scheduler scheduler) {
        this.callable = callable;
        this.scheduler = scheduler;
    }

    public Object call() {
        try {
            Object result = callable.call();
            scheduler.set(result);
            return result;
        } catch (Exception e) {
            scheduler.setException(e);
            return null;
        }
    }
}
