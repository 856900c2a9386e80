/*
 * Runs a subclass's doWork when the task is run. Any Exception it throws goes to the optional
 * TaskCompletionSource through trySetException, so a source that has already completed keeps its
 * result. With no source, the exception is dropped.
 */
package app.support;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class CompletableTask implements Runnable {
    public final TaskCompletionSource completionSource;

    public CompletableTask() {
        this.completionSource = null;
    }

    public CompletableTask(TaskCompletionSource completionSource) {
        this.completionSource = completionSource;
    }

    public abstract void doWork();

    @Override
    public final void run() {
        try {
            doWork();
        } catch (Exception e) {
            if (completionSource != null) {
                completionSource.trySetException(e);
            }
        }
    }
}
