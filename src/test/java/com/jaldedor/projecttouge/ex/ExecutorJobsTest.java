/*
 * Tests for which thread various executor wrappers run work on, how wrapped runnables handle
 * failures and thread settings, how task and future plumbing settles completion sources, and how
 * delayed work and clock helpers behave. Two helpers submit a FutureTask that returns the thread
 * it ran on. runOn waits up to five seconds for it. runOnMain first asserts the task has not run
 * yet, then idles Robolectric's main looper so the task runs there. Handler threads created here
 * are quit at the end so they do not outlive the test.
 */
package com.jaldedor.projecttouge.ex;

import static java.util.concurrent.TimeUnit.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import ads.render.*;
import ads.sdk.SwitchExecutor;
import android.os.*;
import android.os.Process;
import androidx.room.r_2;
import app.crashlytics.*;
import app.games.GamesTaskOperation;
import app.measurement.TaskHost;
import app.multi.TaskDispatcher;
import app.support.*;
import app.tasks.DeferredTask;
import com.google.android.gms.tasks.*;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchResponse;
import executors.TaskRunner;
import java.io.IOException;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.coroutines.EmptyCoroutineContext;
import measurement.TriggerRegistrar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pending.PendingTaskRegistry;
import results.Outcome;
import runnables.RunnableWrapper;
import scheduling.Scheduler;
import threading.*;

@RunWith(RobolectricTestRunner.class)
public class ExecutorJobsTest {
    static Thread runOn(Executor executor) throws Exception {
        FutureTask<Thread> task = new FutureTask<>(Thread::currentThread);
        executor.execute(task);
        // The timeout keeps a task that never runs from hanging the test; get throws
        // TimeoutException after five seconds instead.
        return task.get(5, SECONDS);
    }

    static Thread runOnMain(Executor executor) throws Exception {
        FutureTask<Thread> task = new FutureTask<>(Thread::currentThread);
        executor.execute(task);
        // Robolectric queues main-looper posts until the looper is idled, so an executor that ran
        // the task inline would fail this check.
        assertFalse(task.isDone());
        shadowOf(Looper.getMainLooper()).idle();
        // A zero timeout requires the task to be finished by the idle call alone.
        return task.get(0, SECONDS);
    }

    // JOB-EX-1
    @Test
    public void executorsRunOnTheChosenThread() throws Exception {
        Thread main = Thread.currentThread();
        // With argument 0 the work runs on the calling thread; with 1 it runs on another thread.
        assertSame(main, runOn(new SwitchExecutor(0)));
        assertNotSame(main, runOn(new SwitchExecutor(1)));
        ServiceExecutors services = new ServiceExecutors(Executors.newSingleThreadExecutor());
        assertSame(main, runOnMain(services.mainExecutor));
        assertSame(main, runOnMain(new MultiModeExecutor(Looper.getMainLooper())));
        assertSame(main, runOnMain(new MultiModeExecutor(new Handler(Looper.getMainLooper()), 3)));
        // The dispatcher and the executor itself share the single-thread service, so both must
        // report the same worker thread.
        Thread service = runOn(r -> services.dispatcher.dispatch(EmptyCoroutineContext.INSTANCE, r));
        assertNotSame(main, service);
        assertSame(service, runOn(services::execute));
        AtomicReference<Runnable> handed = new AtomicReference<>();
        FutureTask<Thread> task = new FutureTask<>(Thread::currentThread);
        // The method reference captures the handed runnable instead of running it; the task must
        // arrive wrapped and finish only once the wrapper is run.
        new MultiModeExecutor((Executor) handed::set, 2).execute(task);
        assertTrue(handed.get() instanceof RunnableWrapper);
        handed.get().run();
        assertTrue(task.isDone());
        TriggerRegistrar holder = new TriggerRegistrar();
        // host must be set before building the executor, which is expected to run work on a thread
        // named "Measurement Worker".
        holder.host = new TaskHost();
        assertEquals("Measurement Worker", runOn(new MultiModeExecutor(holder, 4)).getName());

        // Each get makes a new handler thread named "bg", so two calls give distinct loopers; both
        // are quit at the end.
        Handler first = (Handler) new LoggingRequest(0, "bg", false).get();
        Handler second = (Handler) new LoggingRequest(0, "bg", false).get();
        assertNotSame(first.getLooper(), second.getLooper());
        FutureTask<Integer> priority = new FutureTask<>(() -> Process.getThreadPriority(Process.myTid()));
        first.post(priority);
        // 10 is Process.THREAD_PRIORITY_BACKGROUND, read on the handler's own thread.
        assertEquals(10, (int) priority.get(5, SECONDS));
        assertEquals("bg", first.getLooper().getThread().getName());
        first.getLooper().quit();
        second.getLooper().quit();
    }

    @Test
    public void refusedPostIsReported() throws Exception {
        HandlerThread thread = new HandlerThread("quitting");
        thread.start();
        Handler handler = new Handler(thread.getLooper());
        // Once the looper quits, posts to it fail; the executor must turn that into
        // RejectedExecutionException whose message names the handler.
        thread.quit();
        RejectedExecutionException e = assertThrows(RejectedExecutionException.class,
                () -> new MultiModeExecutor(handler, 3).execute(() -> { }));
        assertEquals(handler + " is shutting down", e.getMessage());
    }

    // JOB-EX-2
    @Test
    public void wrappersRunTheNextStepAndConfigureTheThread() throws Exception {
        r_2 serial = new r_2(Executors.newSingleThreadExecutor(), 1);
        CountDownLatch next = new CountDownLatch(1);
        // The first step throws, yet the next must still run, so the serial wrapper keeps draining
        // after a failure.
        serial.execute(() -> { throw new IllegalStateException("step"); });
        serial.execute(next::countDown);
        assertTrue(next.await(5, SECONDS));
        // This wrapper rethrows the runnable's exception rather than swallowing it.
        assertThrows(IllegalStateException.class,
                () -> new DeferredTask(1, (Runnable) () -> { throw new IllegalStateException(); }, serial).run());

        ThreadSettings settings = new ThreadSettings();
        settings.priority = 10;
        settings.threadPolicy = new StrictMode.ThreadPolicy.Builder().detectDiskReads().penaltyLog().build();
        StrictMode.ThreadPolicy before = StrictMode.getThreadPolicy();
        int[] seen = new int[1];
        // The runnable reads its own priority, so 10 shows the setting was applied before it ran;
        // the policies are compared by their toString.
        new DeferredTask(28, settings, (Runnable) () -> seen[0] = Process.getThreadPriority(Process.myTid())).run();
        assertEquals(10, seen[0]);
        assertEquals(settings.threadPolicy.toString(), StrictMode.getThreadPolicy().toString());
        // StrictMode policy is per thread and would leak into later tests on this thread, so the
        // original is put back.
        StrictMode.setThreadPolicy(before);
        settings.threadPolicy = null;
        settings.priority = 0;
        // With no policy and priority 0 the task must leave the current policy as it was.
        new DeferredTask(28, settings, (Runnable) () -> { }).run();
        assertEquals(before.toString(), StrictMode.getThreadPolicy().toString());
    }

    // JOB-EX-3
    @Test
    public void taskPlumbingSettlesSources() throws Exception {
        taskutil.TaskHolder holder = new taskutil.TaskHolder();
        TaskCompletion completion = new TaskCompletion();
        holder.task = completion;
        // A returned value settles completion.result; a thrown checked exception settles
        // completion.exception below.
        new DeferredTask(-1, (Callable) () -> 42, holder).run();
        assertEquals(42, completion.result);
        IOException io = new IOException();
        new DeferredTask(99, (Callable) () -> { throw io; }, holder).run();
        assertSame(io, completion.exception);

        TaskCompletionSource source = new TaskCompletionSource();
        IllegalStateException failure = new IllegalStateException();
        // An exception from doWork must end up as the source task's exception.
        new CompletableTask(source) { public void doWork() { throw failure; } }.run();
        assertSame(failure, source.getTask().getException());

        Task done = Tasks.forResult("done");
        int[] ran = new int[1];
        // then runs the runnable once and returns an already successful task with a null result.
        Task after = (Task) new CrashlyticsAdapter((Runnable) () -> ran[0]++, 17).then(done);
        assertEquals(1, ran[0]);
        assertTrue(after.isSuccessful());
        assertNull(after.getResult());
        assertSame(done, new CrashlyticsAdapter((Callable) () -> done, 0).then(Tasks.forResult(1)));
        CountDownLatch latch = new CountDownLatch(1);
        // With a failed input the latch is counted down and then returns null.
        assertNull(new CrashlyticsAdapter(latch, 5).then(Tasks.forException(new Exception())));
        assertEquals(0, latch.getCount());
        Task activated = (Task) new CrashlyticsAdapter(Tasks.forResult("new"), 2).then(Tasks.forResult("old"));
        assertEquals(true, activated.getResult());
        FetchResponse response = new FetchResponse();
        assertSame(response, new CrashlyticsAdapter(response, 3).then((Object) "x").getResult());

        PendingTaskRegistry registry = new PendingTaskRegistry();
        registry.pendingSources.add(source);
        // Completion must remove the source from the registry's pending list.
        new TaskDispatcher(0, registry, source).onComplete(done);
        assertTrue(registry.pendingSources.isEmpty());
    }

    @Test
    public void failuresWithoutASourceOrAsErrorsAreNotSettled() {
        // With no source to settle, run must still return without throwing.
        new CompletableTask() { public void doWork() { throw new IllegalStateException(); } }.run();
        taskutil.TaskHolder holder = new taskutil.TaskHolder();
        TaskCompletion completion = new TaskCompletion();
        holder.task = completion;
        // An Error escapes the wrapper and leaves the completion unset, unlike the exceptions
        // above.
        assertThrows(Error.class, () -> new DeferredTask(-1, (Callable) () -> { throw new Error(); }, holder).run());
        assertNull(completion.exception);
    }

    // JOB-EX-4
    @Test
    public void futuresRunOnceAndChain() throws Exception {
        ChainedFuture future = new ChainedFuture() { };
        AsyncCallable callable = () -> future;
        TaskDispatcher once = new TaskDispatcher(13, new RunGuard(), callable);
        assertSame(future, once.call());
        // The RunGuard lets the callable run once; any later call yields the shared cancelled
        // future.
        assertSame(CancelledFuture.INSTANCE, once.call());
        assertEquals(callable.toString(), once.toString());

        Outcome outcome = new Outcome();
        future.complete(outcome);
        ChainedFuture succeeded = new ChainedFuture() { };
        new DeferredTask(succeeded, future, 0).run();
        // A successful input settles the output with a null value.
        assertNull(succeeded.get());
        ChainedFuture input = new ChainedFuture() { };
        IOException cause = new IOException();
        input.setException(cause);
        ChainedFuture failed = new ChainedFuture() { };
        new DeferredTask(failed, input, 0).run();
        // The input's cause is passed through as-is, not wrapped again.
        assertSame(cause, assertThrows(ExecutionException.class, failed::get).getCause());
        ChainedFuture cancelled = new ChainedFuture() { };
        cancelled.inputFuture = CancelledFuture.INSTANCE;
        // Cancellation carries over and inputFuture is cleared, so the chain drops its reference
        // to the input.
        new DeferredTask(cancelled, CancelledFuture.INSTANCE, 0).run();
        assertTrue(cancelled.isCancelled());
        assertNull(cancelled.inputFuture);
        ChainedFuture chained = new ChainedFuture() { };
        new DeferredTask(21, chained, outcome).run();
        assertSame(outcome, chained.get());
    }

    // JOB-EX-5
    @Test
    public void delayedWorkIsScheduled() throws Exception {
        TaskRunner runner = new TaskRunner();
        runner.executor = Executors.newSingleThreadScheduledExecutor();
        Scheduler callback = new Scheduler();
        int[] ran = new int[1];
        ScheduledFuture later = new EventRetryTask(runner, (Runnable) () -> ran[0]++, 500, MILLISECONDS, 2).schedule(callback);
        // Checked straight after scheduling; the 100 ms margin allows for time passing before the
        // check.
        assertTrue(later.getDelay(MILLISECONDS) > 400);
        later.get(5, SECONDS);
        assertEquals(1, ran[0]);
        // A runnable that succeeds leaves callback.failure null; a callable's value goes to
        // callback.result below.
        assertNull(callback.failure);
        ScheduledFuture value = new EventRetryTask(runner, (Callable) () -> "v", 2, SECONDS, 0).schedule(callback);
        assertTrue(value.getDelay(MILLISECONDS) > 1500);
        assertEquals("v", value.get(5, SECONDS));
        assertEquals("v", callback.result);
    }

    // JOB-EX-6
    @Test
    public void clockAndMainThreadCheck() throws Exception {
        // Exact equality holds because Robolectric's SystemClock does not advance on its own; with
        // 0 the wall clock is read instead.
        assertEquals(SystemClock.elapsedRealtime(), new GamesTaskOperation(9).currentTime());
        long before = System.currentTimeMillis();
        long now = new GamesTaskOperation(0).currentTime();
        assertTrue(now >= before && now <= System.currentTimeMillis());
        // Under Robolectric the test thread is the main looper's thread, while a fresh thread is
        // not.
        assertTrue(GamesTaskOperation.isMainThread());
        FutureTask<Boolean> worker = new FutureTask<>(GamesTaskOperation::isMainThread);
        new Thread(worker).start();
        assertFalse(worker.get(5, SECONDS));
    }
}
