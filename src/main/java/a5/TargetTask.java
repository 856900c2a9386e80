/*
 * Defers running a target object: run() forwards to the target's own run() when the target is a
 * Runnable, and otherwise returns without doing anything.
 */
package a5;

// Only kind 23 is built (androidx.activity.TargetRunnable hands it to q2.DirectExecutor.execute with
// an assetpacks.ExecutorHolder target), and ExecutorHolder exposes no operation beyond its field, so
// a Runnable target is run and any other is left as is.
public class TargetTask implements Runnable {
    private final Object target;

    public TargetTask(Object target, int kind) {
        this.target = target;
    }

    public void run() {
        if (target instanceof Runnable) {
            ((Runnable) target).run();
        }
    }
}
