// Stand-in for Crashlytics' worker executors.
package com.google.firebase.crashlytics.internal.concurrency;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CrashlyticsWorkers {
    public Worker b = new Worker();

    public static class Worker {
        private final ExecutorService executor = Executors.newSingleThreadExecutor();

        // Runs each task after the ones submitted before it.
        public void a(Runnable task) {
            executor.execute(task);
        }
    }
}
