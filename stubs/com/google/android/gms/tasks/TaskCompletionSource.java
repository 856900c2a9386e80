// Stand-in for Google Play services' Tasks API (com.google.android.gms.tasks).
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.Executor;

public class TaskCompletionSource<TResult> {
    private final Settable<TResult> task = new Settable<>();

    public TaskCompletionSource() {
    }

    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        if (!task.settle(result, null)) {
            // The library throws DuplicateTaskCompletionException, a subclass of
            // IllegalStateException; here it is a plain IllegalStateException.
            throw new IllegalStateException("Task is already complete");
        }
    }

    public boolean trySetResult(TResult result) {
        return task.settle(result, null);
    }

    public void setException(Exception e) {
        if (!trySetException(e)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public boolean trySetException(Exception e) {
        return task.settle(null, Objects.requireNonNull(e, "Exception must not be null"));
    }

    // A canceled task completes with no result and a CancellationException.
    public boolean trySetCanceled() {
        // In the library a canceled task's getException gives null; here it gives this Canceled
        // exception.
        return task.settle(null, new Canceled());
    }

    private static final class Canceled extends java.util.concurrent.CancellationException {
    }

    private static final class Failed extends RuntimeException {
        Failed(Exception cause) {
            super(cause);
        }
    }

    private static final class Settable<T> extends Task<T> {
        private boolean done;
        private T result;
        private Exception error;
        // Listeners added before completion; each posts its callback to its own executor.
        private ArrayList<Runnable> waiting = new ArrayList<>();

        boolean settle(T value, Exception e) {
            ArrayList<Runnable> run;
            synchronized (this) {
                if (done) {
                    return false;
                }
                done = true;
                result = value;
                error = e;
                run = waiting;
                waiting = null;
            }
            for (Runnable r : run) {
                r.run();
            }
            return true;
        }

        private Task<T> on(Executor executor, Runnable callback) {
            Runnable post = () -> executor.execute(callback);
            synchronized (this) {
                if (!done) {
                    waiting.add(post);
                    return this;
                }
            }
            post.run();
            return this;
        }

        private static Exception unwrap(Exception e) {
            return e instanceof Failed ? (Exception) e.getCause() : e;
        }

        public synchronized boolean isComplete() {
            return done;
        }

        public synchronized boolean isSuccessful() {
            return done && error == null;
        }

        public synchronized boolean isCanceled() {
            return error instanceof Canceled;
        }

        public synchronized T getResult() {
            if (!done) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (error != null) {
                // The library throws RuntimeExecutionException wrapping the failure, or
                // CancellationException for a canceled task; here both cases throw the private
                // Failed.
                throw new Failed(error);
            }
            return result;
        }

        public synchronized Exception getException() {
            return error;
        }

        public Task<T> addOnCompleteListener(Executor executor, OnCompleteListener<T> listener) {
            return on(executor, () -> listener.onComplete(this));
        }

        public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
            return addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
        }

        public Task<T> addOnSuccessListener(Executor executor, OnSuccessListener<? super T> listener) {
            return on(executor, () -> {
                if (isSuccessful()) {
                    listener.onSuccess(result);
                }
            });
        }

        public Task<T> addOnFailureListener(OnFailureListener listener) {
            // The library never calls failure listeners for a canceled task; here they are called
            // with its CancellationException.
            return on(TaskExecutors.MAIN_THREAD, () -> {
                if (getException() != null) {
                    listener.onFailure(error);
                }
            });
        }

        public <R> Task<R> continueWith(Executor executor, Continuation<T, R> continuation) {
            TaskCompletionSource<R> next = new TaskCompletionSource<>();
            on(executor, () -> {
                try {
                    next.setResult(continuation.then(this));
                } catch (Exception e) {
                    next.setException(unwrap(e));
                }
            });
            return next.getTask();
        }

        public <R> Task<R> continueWithTask(Continuation<T, Task<R>> continuation) {
            return chain(TaskExecutors.MAIN_THREAD, continuation, null);
        }

        public <R> Task<R> onSuccessTask(SuccessContinuation<T, R> continuation) {
            return chain(TaskExecutors.MAIN_THREAD, null, continuation);
        }

        public <R> Task<R> onSuccessTask(Executor executor, SuccessContinuation<T, R> continuation) {
            return chain(executor, null, continuation);
        }

        // One of the two continuations is given; the task it returns settles the chained task.
        private <R> Task<R> chain(Executor executor, Continuation<T, Task<R>> continuation, SuccessContinuation<T, R> onSuccess) {
            TaskCompletionSource<R> next = new TaskCompletionSource<>();
            on(executor, () -> {
                try {
                    if (onSuccess != null && !isSuccessful()) {
                        next.setException(error);
                        return;
                    }
                    Task<R> inner = onSuccess != null ? onSuccess.then(result) : continuation.then(this);
                    if (inner == null) {
                        next.setException(new NullPointerException("Continuation returned null"));
                        return;
                    }
                    inner.addOnCompleteListener(Runnable::run, t -> {
                        if (t.isSuccessful()) {
                            next.setResult(t.getResult());
                        } else {
                            next.setException(t.getException());
                        }
                    });
                } catch (Exception e) {
                    next.setException(unwrap(e));
                }
            });
            return next.getTask();
        }
    }
}
