/*
 * Holds a ResultFuture created with the runner, final for its lifetime.
 */
package workimpl;

import futures.ResultFuture;

public class WorkerRunner {
    public final ResultFuture resultFuture = new ResultFuture();

    public WorkerRunner() {
    }
}
