/*
 * Lets a caller block, even on the main thread, for a Task with a bounded wait. A continuation on
 * a private single-thread executor counts down a latch; the caller waits on the latch and then
 * reads the task's state to return, rethrow or time out. A shutdown hook registered when the class
 * loads hands that executor to ExecutorShutdownHook.
 */
package com.google.firebase.crashlytics.internal.common;

import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.protobuf.g4_2;

import app.crashlytics.CrashlyticsAdapter;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;

public abstract class TaskWaiter {
    /**
     * One worker thread with an unbounded queue. DiscardPolicy drops rejected tasks without
     * throwing an exception.
     */
    public static final ExecutorService continuationExecutor = Executors.unconfigurableExecutorService(new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), new ContinuationThreadFactory(new AtomicLong(1L)), new ThreadPoolExecutor.DiscardPolicy()));

    static {
        Runtime.getRuntime().addShutdownHook(new Thread(new ExecutorShutdownHook(continuationExecutor, 1), "Crashlytics Shutdown Hook for awaitEvenIfOnMainThread task continuation executor"));
    }

    /**
     * Blocks until the task finishes or the wait runs out: 3000 ms on the main thread, 4000 ms on
     * any other thread.
     */
    public static void awaitEvenIfOnMainThread(Task<?> task) throws InterruptedException, TimeoutException {
        CountDownLatch countDownLatch = new CountDownLatch(1);
        // The continuation runs on the continuationExecutor, because a continuation posted to the main thread
        // could not run while this method blocks it.
        task.continueWith(continuationExecutor, new CrashlyticsAdapter(countDownLatch, 5));
        long timeoutMillis = Looper.getMainLooper() == Looper.myLooper() ? 3000L : 4000L;
        // The result of await is ignored; the task state checked below decides the outcome. A task
        // still incomplete after the wait raises TimeoutException.
        countDownLatch.await(timeoutMillis, TimeUnit.MILLISECONDS);
        // getResult returns the task's value, which is dropped; the method reports only that the
        // task succeeded.
        if (task.isSuccessful()) {
            task.getResult();
            return;
        }
        if (task.isCanceled()) {
            throw new CancellationException("Task is already canceled");
        }
        // A complete task that neither succeeded nor was canceled has failed; its exception goes
        // to g4_2.l, and the method returns if that call does.
        if (task.isComplete()) {
            g4_2.l(task.getException());
            return;
        }
        // Reached when the task is still running after the wait, for example a task that needs
        // 5000 ms when called on the main thread.
        throw new TimeoutException();
    }
}
