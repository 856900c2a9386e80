/*
 * Exercises work-scheduling internals on Robolectric: constraint trackers fed by broadcasts,
 * dependency lookup over a real WorkDatabase_Impl, operation state published to LiveData and a
 * future, starting and stopping work through a processor whose runnables are queued by hand,
 * cancellation passed between futures, the constraint-tracking worker, the foreground notification
 * and the no-backup database location. Rows are inserted with raw SQL so each query sees a known
 * table. Three small workers give the tracking worker a delegate that succeeds at once, throws, or
 * finishes only when the test completes a shared future.
 */
package com.jaldedor.projecttouge.work;

import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import androidx.activity.*;
import androidx.lifecycle.MutableLiveData;
import androidx.room.n_2;
import androidx.work.impl.WorkDatabase_Impl;
import androidx.work.impl.foreground.SystemForegroundService;
import androidx.work.impl.workers.ConstraintTrackingWorker;
import app.constraints.*;
import app.crashlytics.CrashlyticsAdapter;
import app.games.ConstraintsTracker;
import app.multi.TaskDispatcher;
import app.support.DispatchingReceiver;
import app.tasks.DeferredTask;
import appset.AppSetIdStore;
import com.google.android.gms.internal.ads.*;
import com.google.common.util.concurrent.ListenableFuture;
import foreground.ForegroundInfoTask;
import futures.ResultFuture;
import java.io.File;
import java.util.*;
import java.util.concurrent.*;
import kotlinx.coroutines.*;
import model.WorkSpec;
import o1.*;
import assetpacks.*;
import operation.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;
import sqlite.NoBackupOpenHelper;
import trackers.Trackers;
import workimpl.*;
import workmodel.WorkId;
import workresult.RetryResult;

@RunWith(RobolectricTestRunner.class)
public class WorkManagerJobsTest {
    /**
     * Finishes at once with "done", so the tracking worker's outcome can be compared with that
     * value.
     */
    public static final class Delegate extends ListenableWorker {
        public Delegate(WorkerParams p) {
            super(p);
        }

        @Override
        public ListenableFuture startWork() {
            var done = new ResultFuture();
            done.set("done");
            return done;
        }
    }

    public static final class Throwing extends ListenableWorker {
        public Throwing(WorkerParams p) {
            super(p);
        }

        @Override
        public ListenableFuture startWork() {
            // Throws from startWork itself rather than failing a future, which tests the tracking
            // worker's exception path.
            throw new IllegalStateException();
        }
    }

    public static final class Pending extends ListenableWorker {
        /**
         * Static because the factory creates the worker by reflection; the test reaches the same
         * future through the class and completes it when it chooses.
         */
        static final ResultFuture result = new ResultFuture();

        public Pending(WorkerParams p) {
            super(p);
        }

        @Override
        public ListenableFuture startWork() {
            return result;
        }
    }

    private static boolean logged(String message) {
        // Scans every Robolectric log line captured so far for an exact message.
        return ShadowLog.getLogs().stream().anyMatch(l -> l.msg.equals(message));
    }

    private static Object send(ConstraintTracker tracker, String action) {
        // Delivers the intent through the receiver built with 7 and returns the tracker's state
        // after it.
        new DispatchingReceiver(tracker, 7).onReceive(getApplication(), new Intent(action));
        return tracker.currentState();
    }

    // JOB-WM-1
    @Test
    public void tracksAndChecksConstraints() {
        var trackers = new Trackers();
        var charging = (ConstraintTracker) trackers.chargingTracker;
        // POWER_CONNECTED makes the charging tracker true and DISCHARGING makes it false.
        assertEquals(true, send(charging, "android.intent.action.ACTION_POWER_CONNECTED"));
        assertEquals(false, send(charging, "android.os.action.DISCHARGING"));
        assertTrue(logged("Received android.os.action.DISCHARGING"));
        var spec = new WorkSpec();
        spec.id = "w1";
        spec.requiresCharging = true;
        // A spec needing charging fails the check while charging is false and logs which spec is
        // held back; a default spec has no constraints and passes.
        assertFalse(new ConstraintsTracker(trackers).checkConstraints(spec));
        assertTrue(logged("Work w1 constrained by TrackerController"));
        assertTrue(new ConstraintsTracker(trackers).checkConstraints(new WorkSpec()));
    }

    @Test
    public void trackerActionsByType() {
        ConstraintTracker charging = new ChargingTracker(), battery = new BatteryTracker(), storage = new StorageTracker();
        // Low and okay actions set the battery and storage trackers to false and true.
        assertEquals(false, send(battery, "android.intent.action.BATTERY_LOW"));
        assertEquals(true, send(battery, "android.intent.action.BATTERY_OKAY"));
        assertEquals(false, send(storage, "android.intent.action.DEVICE_STORAGE_LOW"));
        assertEquals(true, send(storage, "android.intent.action.DEVICE_STORAGE_OK"));
        for (ConstraintTracker t : Arrays.asList(charging, battery, storage)) {
            Object before = t.currentState();
            // A null action and an unrelated SCREEN_ON must leave every tracker's state unchanged.
            send(t, null);
            assertEquals(before, send(t, "android.intent.action.SCREEN_ON"));
        }
    }

    private static TaskDispatcher dependencies(String[]... rows) {
        var db = new WorkDatabase_Impl();
        for (Object[] row : rows) {
            // Each row is (work_spec_id, prerequisite_id); the dispatcher built with 0 answers
            // getDependentWorkSpecIds from these rows.
            db.open().execSQL("INSERT INTO dependency (work_spec_id, prerequisite_id) VALUES (?, ?)", row);
        }
        return new TaskDispatcher(db, 0);
    }

    // JOB-WM-2
    @Test
    public void looksUpDependentWork() {
        TaskDispatcher dao = dependencies(new String[]{"B", "A"}, new String[]{"C", "A"}, new String[]{null, "D"});
        // A has dependents B and C in that order, B has none, and D's single row has a null
        // dependent, so its list holds one null.
        assertEquals(Arrays.asList("B", "C"), dao.getDependentWorkSpecIds("A"));
        assertTrue(dao.getDependentWorkSpecIds("B").isEmpty());
        assertEquals(Collections.singletonList(null), dao.getDependentWorkSpecIds("D"));
        // A null prerequisite matches no rows.
        assertTrue(dao.getDependentWorkSpecIds(null).isEmpty());
    }

    private static List<Object> observe(TaskDispatcher op) {
        List<Object> seen = new ArrayList<>();
        ((MutableLiveData) op.target).observeForever(seen::add);
        return seen;
    }

    // JOB-WM-3
    @Test
    public void publishesOperationState() throws Exception {
        var op = new TaskDispatcher();
        List<Object> seen = observe(op);
        // The first idle delivers the starting IN_PROGRESS value.
        shadowOf(Looper.getMainLooper()).idle();
        var success = new SuccessState();
        op.setState(success);
        // setState completes the future with the same success object at once; the observer sees it
        // only after the next idle.
        assertSame(success, ((ResultFuture) op.extra).get());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(Operation.IN_PROGRESS, success), seen);
    }

    @Test
    public void opStateBranches() {
        var op = new TaskDispatcher();
        List<Object> seen = observe(op);
        var future = (ResultFuture) op.extra;
        op.setState(new status.OperationState() {});
        // A state that is neither success nor failure leaves the future incomplete.
        assertFalse(future.isDone());
        Throwable cause = new RuntimeException();
        var failure = new FailureState(cause);
        op.setState(failure);
        shadowOf(Looper.getMainLooper()).idle();
        // The looper is idled only once after all states, so the observer sees just the last one,
        // the failure.
        assertEquals(Collections.singletonList(failure), seen);
        // The future completes exceptionally, and get wraps the given cause in an
        // ExecutionException.
        assertSame(cause, assertThrows(ExecutionException.class, future::get).getCause());
    }

    // JOB-WM-4
    @Test
    public void startsAndStopsWork() {
        var proc = new WorkProcessor();
        List<Runnable> queued = new ArrayList<>();
        // The executor only appends to queued, so each runnable runs exactly when the test
        // chooses.
        var launcher = new TaskDispatcher(proc, queued::add);
        var token = new WorkToken();
        var extras = new AppSetIdStore(getApplication());
        launcher.postTask(token, extras);
        assertTrue(queued.get(0) instanceof StartWorkTask);
        queued.get(0).run();
        // Running the queued start task records the extras in running under the token.
        assertSame(extras, proc.running.get(token));
        var request = new WorkStopRequest();
        request.launcher = launcher;
        new DeferredTask(19, request, token).run();
        assertTrue(queued.get(1) instanceof we0);
        queued.get(1).run();
        // The stop request queues a we0, and running it empties running.
        assertTrue(proc.running.isEmpty());
        assertThrows(NullPointerException.class, () -> launcher.stopWork(null, 3));
        assertThrows(NullPointerException.class, () -> new TaskDispatcher((WorkProcessor) null, queued::add));
        assertThrows(NullPointerException.class, () -> new TaskDispatcher(proc, null));
        // The three null-argument calls throw before queuing anything, so only the two earlier
        // runnables are queued.
        assertEquals(2, queued.size());
        List<Object> executed = new ArrayList<>();
        // The listener records the id only when called while holding proc.lock with reschedule
        // false, and null otherwise; adding it twice shows each registration gets its own call.
        CompletionListener listener = (id, reschedule) -> executed.add(Thread.holdsLock(proc.lock) && !reschedule ? id : null);
        proc.listeners.add(listener);
        proc.listeners.add(listener);
        var id = new WorkId();
        new DeferredTask(16, proc, id).run();
        assertEquals(Arrays.asList(id, id), executed);
    }

    @Test
    public void cancellationAndForegroundInfoPassOn() {
        var runner = new WorkerRunner();
        var settable = new ResultFuture();
        new DeferredTask(17, runner, settable).run();
        // The target is left alone while the runner's future is not cancelled; once that future is
        // cancelled, the same job cancels the target too.
        assertFalse(settable.isCancelled());
        runner.resultFuture.cancel(true);
        new DeferredTask(17, runner, settable).run();
        assertTrue(settable.isCancelled());
        var task = new ForegroundInfoTask();
        var target = new ResultFuture();
        new DeferredTask(24, task, target).run();
        // While the task's future is not cancelled, the job fails the target; after it is
        // cancelled, a fresh target is cancelled instead.
        assertThrows(ExecutionException.class, target::get);
        task.future.cancel(true);
        new DeferredTask(24, task, target = new ResultFuture()).run();
        assertTrue(target.isCancelled());
    }

    private static ConstraintTrackingWorker start(String className, int charging, boolean stopped) {
        var id = UUID.randomUUID();
        // A charging value of 0 or 1 inserts a workspec row with that requires_charging; -1
        // inserts nothing, so the worker finds no spec for its id.
        if (charging >= 0) {
            new WorkDatabase_Impl().open().execSQL("INSERT INTO workspec (id, requires_charging) VALUES (?, ?)", new Object[]{id.toString(), charging});
        }
        var worker = (ConstraintTrackingWorker) new WorkerFactory().createWorker(getApplication(), ConstraintTrackingWorker.class.getName(),
                new WorkerParams(id, new InputData("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME", className)));
        // c is set before the job runs because the throwing case below gives retry instead of
        // failure when it is true.
        worker.c = stopped;
        new TargetRunnable(worker, 4).run();
        return worker;
    }

    private static Object track(String className, int charging, boolean stopped) throws Exception {
        // Waits at most five seconds, so a delegate that never finishes fails the test instead of
        // hanging it.
        return start(className, charging, stopped).d.get(5, TimeUnit.SECONDS);
    }

    // JOB-WM-5
    @Test
    public void trackingWorkerRunsDelegate() throws Exception {
        String name = Delegate.class.getName();
        // With no charging required the delegate runs and its "done" comes out unchanged.
        assertEquals("done", track(name, 0, false));
        assertTrue(logged("Constraints met for delegate " + name));
        Job job = JobKt.Job(null);
        // The job built with 5 must cancel the given Job.
        new TargetRunnable(job, 5).run();
        assertTrue(job.isCancelled());
    }

    // JOB-WM-1, JOB-WM-5: the worker's charging tracker starts from the sticky battery state and hears the system
    @Test
    public void trackingWorkerHearsConstraintsLost() throws Exception {
        var app = getApplication();
        // A sticky full-battery status makes the charging constraint start out met, so the Pending
        // delegate is started.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_FULL));
        var worker = start(Pending.class.getName(), 1, false);
        assertTrue(logged("Constraints met for delegate " + Pending.class.getName()));
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        Pending.result.set("done");
        // Charging was lost while the delegate ran, so its later "done" is turned into a retry.
        assertTrue(worker.d.get(5, TimeUnit.SECONDS) instanceof RetryResult);
        ForkJoinPool.commonPool().awaitQuiescence(5, TimeUnit.SECONDS);
        // After background work settles, no receiver is left for POWER_CONNECTED, showing the
        // tracker unregistered.
        assertFalse(shadowOf(app).hasReceiverForIntent(new Intent(Intent.ACTION_POWER_CONNECTED)));
    }

    @Test
    public void trackingWorkerRetriesOrFails() throws Exception {
        String name = Delegate.class.getName(), throwing = Throwing.class.getName();
        // Charging is required but unmet, so the worker asks for a retry without running the
        // delegate.
        assertTrue(track(name, 1, false) instanceof RetryResult);
        assertTrue(logged("Constraints not met for delegate " + name + ". Requesting retry."));
        // An empty or unknown class name, a missing spec row or a throwing delegate all fail; a
        // throwing delegate gives retry instead when c is true.
        assertTrue(track("", 0, false) instanceof FailureResult);
        assertTrue(logged("No worker to delegate to."));
        assertTrue(track("no.such.Worker", 0, false) instanceof FailureResult);
        assertTrue(track(name, -1, false) instanceof FailureResult);
        assertTrue(track(throwing, 0, false) instanceof FailureResult);
        assertTrue(track(throwing, 0, true) instanceof RetryResult);
        var stopped = new ConstraintTrackingWorker(new WorkerParams(UUID.randomUUID(), new InputData()));
        stopped.c = true;
        new DeferredTask(2, stopped, new ResultFuture()).run();
        // A worker built directly with c true must give retry from the job built with 2.
        assertTrue(stopped.d.get() instanceof RetryResult);
    }

    // JOB-WM-6
    @Test
    public void postsAndCancelsForegroundNotification() {
        SystemForegroundService service = Robolectric.setupService(SystemForegroundService.class);
        var note = new Notification();
        // The callback built with 42 and 4 posts the notification under id 42; the runnable built
        // with 42 and 9 cancels it.
        new DeferredCallback(42, 4, service, note).run();
        assertSame(note, shadowOf(service.mNotificationManager).getNotification(42));
        new IntTargetRunnable(42, 9, service).run();
        assertNull(shadowOf(service.mNotificationManager).getNotification(42));
    }

    // JOB-WM-7
    @Test
    public void opensDatabaseInNoBackupDirectory() {
        jx0 config = new jx0();
        config.e = "work.db";
        // The database name goes in e and a new n_2 in f before the factory builds a helper from
        // this config.
        config.f = new n_2();
        var factory = new CrashlyticsAdapter(getApplication(), 0);
        var helper = (NoBackupOpenHelper) factory.createOpenHelper(config);
        // The helper must open its file under getNoBackupFilesDir instead of the regular databases
        // directory.
        assertEquals(new File(getApplication().getNoBackupFilesDir(), "work.db").getPath(), helper.getWritableDatabase().getPath());
        new TaskDispatcher(new WorkDatabase_Impl(), 0).getDependentWorkSpecIds("A");
        // A default WorkDatabase_Impl, opened by a query, must create its file in the same
        // no-backup directory.
        assertTrue(new File(getApplication().getNoBackupFilesDir(), "androidx.work.workdb").exists());
        // A null or empty name must be rejected with the same message.
        for (String name : new String[]{null, ""}) {
            config.e = name;
            assertEquals("Must set a non-null database name to a configuration that uses the no backup directory.",
                    assertThrows(IllegalArgumentException.class, () -> factory.createOpenHelper(config)).getMessage());
        }
    }
}
