package a5;

// Only kind 23 is built (androidx.activity.c_2 hands it to q2.DirectExecutor.execute with an
// assetpacks.i0_2 target), and i0_2 exposes no operation beyond its field, so a Runnable target is
// run and any other is left as is.
public class TargetRunnable implements Runnable {
    private final Object target;

    public TargetRunnable(Object target, int kind) {
        this.target = target;
    }

    public void run() {
        if (target instanceof Runnable) {
            ((Runnable) target).run();
        }
    }
}
