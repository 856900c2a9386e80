/*
 * A settable ListenableFuture whose whole state lives in one volatile field, and that field
 * changes only inside complete under the instance monitor. set, setException and cancel finish the
 * future directly. setFuture links it to another future and finishes it when that one completes.
 * Completion wakes blocked get calls and runs the queued listeners after the lock is released.
 */
package futures;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

// value is null while pending, a Delegate while waiting on setFuture's future, then the result, a
// Failure, NULL (for a null result) or a CancelledValue.
public class ResultFuture implements ListenableFuture {
    /**
     * Stands for a null result, because a null value means the future is still pending.
     */
    private static final Object NULL = new Object();
    public volatile Object value;
    /**
     * Guarded by this; each entry already wraps the listener in its own executor.
     */
    private final ArrayList<Runnable> listeners = new ArrayList<>();

    public ResultFuture() {
    }

    public boolean set(Object result) {
        // Returns false if the future is already done or already linked through setFuture.
        return complete(null, result == null ? NULL : result);
    }

    public boolean setException(Throwable thrown) {
        return complete(null, new Failure(thrown));
    }

    public boolean setFuture(ListenableFuture future) {
        // Created outside the lock; the later complete call compares against this object's
        // identity.
        Delegate delegate = new Delegate(future);
        synchronized (this) {
            if (value != null) {
                // A cancelled future passes the cancel on to the given future, without
                // interrupting it.
                if (value instanceof CancelledValue) {
                    future.cancel(false);
                }
                return false;
            }
            value = delegate;
        }
        // Registered after the lock is released. complete(delegate, ...) succeeds only while value
        // is still this Delegate, so an earlier cancel wins and the late outcome is dropped.
        future.addListener(() -> complete(delegate, outcome(future)), Runnable::run);
        return true;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        Object current = value;
        // Only a pending or delegating future can be cancelled. Example: if value is Delegate D,
        // complete(D, CancelledValue) succeeds, and then D's future is cancelled with the same
        // interrupt flag.
        if (current != null && !(current instanceof Delegate) || !complete(current, new CancelledValue())) {
            return false;
        }
        if (current != null) {
            ((Delegate) current).future.cancel(mayInterruptIfRunning);
        }
        return true;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        synchronized (this) {
            // The check and the add hold the same lock as complete, so a listener is never queued
            // after complete has taken its snapshot.
            if (!isDone()) {
                listeners.add(() -> executor.execute(listener));
                return;
            }
        }
        executor.execute(listener);
    }

    @Override
    public boolean isCancelled() {
        return value instanceof CancelledValue;
    }

    @Override
    public boolean isDone() {
        Object current = value;
        return current != null && !(current instanceof Delegate);
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        synchronized (this) {
            // The loop guards against spurious wakeups; complete calls notifyAll to wake the
            // waiters.
            while (!isDone()) {
                wait();
            }
        }
        return result();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        synchronized (this) {
            while (!isDone()) {
                // The remaining time is recomputed after each wake. Example: a 1 s timeout woken
                // after 300 ms waits about 700 ms more.
                long left = deadline - System.nanoTime();
                if (left <= 0) {
                    throw new TimeoutException();
                }
                TimeUnit.NANOSECONDS.timedWait(this, left);
            }
        }
        return result();
    }

    private boolean complete(Object expected, Object outcome) {
        ArrayList<Runnable> pending;
        synchronized (this) {
            // An identity compare: null for a direct completion, or the Delegate for the
            // completion from setFuture.
            if (value != expected) {
                return false;
            }
            value = outcome;
            pending = new ArrayList<>(listeners);
            listeners.clear();
            notifyAll();
        }
        // Listeners run after the lock is released, so slow listeners do not block callers of get
        // or addListener.
        for (Runnable listener : pending) {
            listener.run();
        }
        return true;
    }

    private Object result() throws ExecutionException {
        Object current = value;
        if (current instanceof CancelledValue) {
            throw new CancellationException();
        }
        if (current instanceof Failure) {
            throw new ExecutionException(((Failure) current).thrown);
        }
        return current == NULL ? null : current;
    }

    private static Object outcome(Future future) {
        if (future.isCancelled()) {
            return new CancelledValue();
        }
        try {
            // The listener fires only after the future completes, so get does not block. An
            // ExecutionException is unwrapped to its cause, and any other throwable is kept as it
            // is.
            Object result = future.get();
            return result == null ? NULL : result;
        } catch (ExecutionException e) {
            return new Failure(e.getCause());
        } catch (Throwable t) {
            return new Failure(t);
        }
    }

    private static final class Failure {
        final Throwable thrown;

        Failure(Throwable thrown) {
            this.thrown = thrown;
        }
    }

    private static final class Delegate {
        final ListenableFuture future;

        Delegate(ListenableFuture future) {
            this.future = future;
        }
    }
}
