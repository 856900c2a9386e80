/*
 * The default worker returns an already failed future, so calling get() on it throws an
 * ExecutionException that wraps the IllegalStateException.
 */
package foreground;

import com.google.common.util.concurrent.ListenableFuture;
import futures.ResultFuture;

public class Worker {
    public Worker() {
    }

    // A worker that supplies no foreground info cannot run as expedited work.
    public ListenableFuture getForegroundInfoAsync() {
        ResultFuture future = new ResultFuture();
        future.setException(new IllegalStateException("Expedited work needs a worker that provides getForegroundInfoAsync()"));
        return future;
    }
}
