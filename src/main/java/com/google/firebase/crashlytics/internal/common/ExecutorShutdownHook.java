/*
 * Stops an ExecutorService in two steps: shutdown refuses new work, then the hook waits. If the
 * wait times out or is interrupted, shutdownNow is used.
 */
package com.google.firebase.crashlytics.internal.common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public class ExecutorShutdownHook implements Runnable {
    private final ExecutorService executor;

    public ExecutorShutdownHook(ExecutorService executor, int kind) {
        this.executor = executor;
    }

    // Gives queued work two seconds to finish before the process exits.
    @Override
    public void run() {
        executor.shutdown();
        try {
            if (!executor.awaitTermination(2, TimeUnit.SECONDS)) executor.shutdownNow();
        } catch (InterruptedException e) {
            executor.shutdownNow();
        }
    }
}
