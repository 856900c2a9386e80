/*
 * A future that settles only once. finish stores a value, a failure or the CANCELLED marker,
 * releases the latch that get waits on, and then dispatches the listeners queued so far. A
 * listener added before settling is queued with its executor, and one added after settling runs
 * immediately. cancel also cancels inputFuture when one is set, and complete drops that reference
 * after settling.
 */
package ads.render;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class ChainedFuture implements ListenableFuture {
    /**
     * A private marker stored in value, so a cancellation is told apart from any real result,
     * including null.
     */
    private static final Object CANCELLED = new Object();
    public ListenableFuture inputFuture;
    /**
     * The count stays at one until the future settles; zero means done, and get blocks on it.
     */
    private final CountDownLatch done = new CountDownLatch(1);
    /**
     * Each entry holds the listener at index 0 and its executor at index 1.
     */
    private final ArrayList<Object[]> listeners = new ArrayList<>();
    private Object value;
    private Throwable failure;

    /**
     * Returns false when the future has already settled, so the first of complete, setException or
     * cancel wins and later calls change nothing.
     */
    private boolean finish(Object result, Throwable error) {
        ArrayList<Object[]> pending;
        synchronized (this) {
            if (done.getCount() == 0) {
                return false;
            }
            value = result;
            failure = error;
            done.countDown();
            pending = new ArrayList<>(listeners);
            listeners.clear();
        }
        // Listeners are dispatched outside the lock, so one that calls back into this future does
        // not wait on a lock held here.
        for (Object[] listener : pending) {
            ((Executor) listener[1]).execute((Runnable) listener[0]);
        }
        return true;
    }

    public void addListener(Runnable listener, Executor executor) {
        synchronized (this) {
            // The check and the add share the lock with finish, so a listener is either caught in
            // finish's snapshot or sees the count at zero and runs below.
            if (done.getCount() != 0) {
                listeners.add(new Object[]{listener, executor});
                return;
            }
        }
        executor.execute(listener);
    }

    public boolean setException(Throwable error) {
        return finish(null, error);
    }

    // Settles with the outcome unless a failure or cancellation came first, then lets go of the input.
    public void complete(results.Outcome outcome) {
        finish(outcome, null);
        inputFuture = null;
    }

    public boolean cancel(boolean mayInterrupt) {
        // The input is read before settling because complete clears inputFuture, and it is
        // cancelled only when this call is the one that settles.
        ListenableFuture input = inputFuture;
        if (!finish(CANCELLED, null)) {
            return false;
        }
        if (input != null) {
            input.cancel(mayInterrupt);
        }
        return true;
    }

    public boolean isCancelled() {
        return isDone() && value == CANCELLED;
    }

    public boolean isDone() {
        return done.getCount() == 0;
    }

    public Object get() throws InterruptedException, ExecutionException {
        done.await();
        return result();
    }

    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        if (!done.await(timeout, unit)) {
            throw new TimeoutException();
        }
        return result();
    }

    /**
     * The cancel marker is checked first, then a failure, and only then is the value returned.
     */
    private synchronized Object result() throws ExecutionException {
        if (value == CANCELLED) {
            throw new CancellationException("Task was cancelled.");
        }
        if (failure != null) {
            throw new ExecutionException(failure);
        }
        return value;
    }
}
