// Stand-in for AndroidX Room's TransactionExecutor (serial executor).
package androidx.room;

import app.tasks.DeferredTask;
import java.util.ArrayDeque;
import java.util.concurrent.ExecutorService;

public class r_2 implements java.util.concurrent.Executor {
    private final ExecutorService executor;
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private Runnable active;

    /**
     * The kind argument is ignored; AndroidX's TransactionExecutor takes only the delegate
     * executor.
     */
    public r_2(ExecutorService executor, int kind) {
        this.executor = executor;
    }

    @Override
    public synchronized void execute(Runnable command) {
        tasks.offer(new DeferredTask(1, command, this));
        if (active == null) {
            a();
        }
    }

    public synchronized void a() {
        active = tasks.poll();
        if (active != null) {
            executor.execute(active);
        }
    }
}
