/*
 * Runs a queued task chosen by kind. Kinds 27 and 28 write a verbose message to a TaskHost's event
 * log and then start its batch upload or trigger registration. Any other kind runs the target as a
 * Runnable.
 */
package androidx.activity;

import app.measurement.TaskHost;
import app.support.DispatchingReceiver;

public class QueuedTask implements Runnable {
    private final Object target;
    private final int kind;

    public QueuedTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 27:
                // Kind 27 reaches its TaskHost through the DispatchingReceiver's target field, not
                // directly.
                TaskHost host = (TaskHost) ((DispatchingReceiver) target).target;
                hostLog(host, "[sgtm] Handling available batches on the worker");
                // Every app's queue, oldest batch first.
                host.uploadManager.uploadQueuedBatches(null);
                return;
            case 28:
                hostLog((TaskHost) target, "Handling available triggers on the worker");
                ((TaskHost) target).triggers.registerNextTrigger();
                return;
            // A target that is not a Runnable makes this case fail with ClassCastException.
            default:
                // Kind 10 (shortcut initialisation) and the LiveData post-value task both run the
                // task they were given.
                ((Runnable) target).run();
        }
    }

    private static void hostLog(TaskHost host, String message) {
        TaskHost.ensureInitialized(host.eventLog);
        host.eventLog.verbose.log(message);
    }
}
