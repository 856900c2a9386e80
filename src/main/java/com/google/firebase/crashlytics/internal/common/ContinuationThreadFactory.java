/*
 * Creates daemon threads whose names are a fixed prefix followed by a counter taken from an
 * AtomicLong supplied by the caller. If the count starts at 0, the first thread gets suffix 0 and
 * the next gets 1.
 */
package com.google.firebase.crashlytics.internal.common;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public class ContinuationThreadFactory implements ThreadFactory {
    private final AtomicLong count;

    public ContinuationThreadFactory(AtomicLong count) {
        this.count = count;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // getAndIncrement reads and bumps the counter atomically, so calls that share this counter
        // never produce the same suffix.
        Thread thread = new Thread(runnable, "awaitEvenIfOnMainThread task continuation executor" + count.getAndIncrement());
        // A daemon thread does not keep the JVM running once all non-daemon threads have finished.
        thread.setDaemon(true);
        return thread;
    }
}
