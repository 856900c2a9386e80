/*
 * Adapts several kinds of dispatch target to the Executor interface, with kind choosing how each
 * command is handed over. Kinds 0 and 3 post to an Android Handler, kind 2 forwards a wrapped
 * command to another Executor, kind 1 posts through s5_2, and all other kinds post to a host's
 * WorkQueue.
 */
package threading;

import android.os.Handler;
import android.os.Looper;

import runnables.RunnableWrapper;

import com.google.android.gms.internal.measurement.s5_2;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

import measurement.TriggerRegistrar;
import app.measurement.TaskHost;
import app.measurement.WorkQueue;

/**
 * Behaviour is chosen by kind, and target's type must match it. A mismatch throws
 * ClassCastException on the first execute.
 */
public final class MultiModeExecutor implements Executor {
    public final Object target;
    /**
     * Values outside 0 to 3 take the WorkQueue path, which expects target to be a
     * TriggerRegistrar.
     */
    public final int kind;

    public MultiModeExecutor(Looper looper) {
        // A bare Looper is wrapped and served by kind 1.
        this(new s5_2(looper, 1), 1);
    }

    public MultiModeExecutor(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void execute(Runnable command) {
        switch (this.kind) {
            case 0:
                ((ServiceExecutors) this.target).mainHandler.post(command);
                return;
            case 1:
                ((s5_2) this.target).post(command);
                return;
            case 2:
                ((Executor) this.target).execute(new RunnableWrapper(2, command));
                return;
            case 3:
                Handler handler = (Handler) this.target;
                // Handler.post returns false when its looper is quitting, so the command is
                // rejected with an exception instead of being lost.
                if (handler.post(command)) return;
                throw new RejectedExecutionException(handler + " is shutting down");
            default:
                WorkQueue queue = ((TaskHost) ((TriggerRegistrar) this.target).host).workQueue;
                TaskHost.ensureInitialized(queue);
                queue.post(command);
                return;
        }
    }
}
