/*
 * A single shared future that is already cancelled. It reports done and cancelled, both get
 * methods throw CancellationException, and an added listener is handed straight to its executor.
 */
package ads.render;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class CancelledFuture implements ListenableFuture {
    public static final CancelledFuture INSTANCE = new CancelledFuture();

    /**
     * The future is already done, so the listener is dispatched at once instead of being queued.
     */
    public void addListener(Runnable listener, Executor executor) {
        executor.execute(listener);
    }

    /**
     * Returns false because this state never changes.
     */
    public boolean cancel(boolean mayInterrupt) {
        return false;
    }

    public boolean isCancelled() {
        return true;
    }

    public boolean isDone() {
        return true;
    }

    public Object get() {
        throw new CancellationException("Task was cancelled.");
    }

    public Object get(long timeout, TimeUnit unit) {
        return get();
    }
}
