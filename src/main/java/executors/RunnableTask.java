/*
 * Runs a task and reports how it ended to a Scheduler: null on success, or the thrown exception on
 * failure.
 */
package executors;

import scheduling.Scheduler;

public class RunnableTask implements Runnable {
    private final Runnable runnable;
    private final Scheduler scheduler;

    public RunnableTask(TaskRunner runner, Runnable runnable, Scheduler scheduler, int kind) {
        this.runnable = runnable;
        this.scheduler = scheduler;
    }

    public void run() {
        try {
            runnable.run();
            // set is reached only after runnable returns normally; Errors are not caught here and
            // propagate.
            scheduler.set(null);
        } catch (Exception e) {
            scheduler.setException(e);
        }
    }
}
