/*
 * Runs measurement tasks one at a time, in the order they were posted, on a single background
 * thread.
 */
package app.measurement;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WorkQueue {
    // One thread runs all measurement work in order; measurement.Worker recognises it by name.
    private final ExecutorService worker = Executors.newSingleThreadExecutor(task -> new Thread(task, "Measurement Worker"));

    public void post(Runnable task) {
        // Returns at once; the task runs later. A task that throws ends its thread, and the
        // factory makes a replacement with the same name.
        worker.execute(task);
    }
}
