/*
 * Base for background workers. It exposes the id and input from its WorkerParams, the application
 * context and a shared executor, and its default startWork returns a future that has already
 * completed with failure.
 */
package o1;

import android.app.ActivityThread;
import android.content.Context;
import com.google.common.util.concurrent.ListenableFuture;
import futures.ResultFuture;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.ForkJoinPool;

public abstract class ListenableWorker {
    private final WorkerParams params;
    /**
     * Each worker gets its own WorkerFactory instance.
     */
    private final WorkerFactory workerFactory = new WorkerFactory();

    public ListenableWorker(WorkerParams params) {
        this.params = params;
    }

    public InputData getInputData() {
        return params.inputData;
    }

    public WorkerFactory getWorkerFactory() {
        return workerFactory;
    }

    public Context getApplicationContext() {
        // Taken from the current application of the process, not from params, so every worker gets
        // the same context.
        return ActivityThread.currentApplication();
    }

    public UUID getId() {
        return params.id;
    }

    public Executor getBackgroundExecutor() {
        // The JVM-wide common pool, shared with everything else that uses it, so blocking work
        // here can delay unrelated tasks.
        return ForkJoinPool.commonPool();
    }

    // A worker that does no work of its own ends in failure.
    public ListenableFuture startWork() {
        ResultFuture future = new ResultFuture();
        future.set(new FailureResult());
        return future;
    }
}
