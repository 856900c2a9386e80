/*
 * Runs one of many unrelated deferred actions through a single Runnable: the constructor pairs a
 * target object with an integer kind, and run() switches on kind, casts target to the type that
 * kind expects and acts on it. Most kinds hand target to a static method of another class. A few
 * kinds do their work inline: clearing a pending draw task, sending process-wide pause and stop
 * lifecycle events, the start path of a constraint-tracking worker, cancelling a job, and flushing
 * marked user metadata or keys to a store. Kind 4 builds a second TargetRunnable of kind 5, so
 * that completing the worker future cancels its constraint-watching job. Instances never change
 * after construction, and all state they touch lives in their targets.
 */
package androidx.activity;

import assetpacks.ExecutorHolder;

import android.util.Log;
import android.view.View;

import androidx.lifecycle.f0_2;
import androidx.work.CoroutineWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.gms.common.internal.d0_2;
import com.google.common.util.concurrent.ListenableFuture;
import com.ironsource.Fe;
import com.ironsource.Ge;
import com.ironsource.Ue;
import com.ironsource.V9;
import com.ironsource.W8;
import com.ironsource.cg;
import com.ironsource.cg$b;
import com.ironsource.d3_2$a;
import com.ironsource.jc;
import com.ironsource.mediationsdk.adquality.AdQualityBridge;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.wb;
import com.ironsource.xe;
import com.unity3d.ads.InitializationListener;
import com.unity3d.ads.core.domain.InternalLoadListener;
import com.unity3d.ironsourceads.InitListener;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.unity3d.services.core.properties.SdkProperties;

import core.UserMetadata;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import app.games.ConstraintsTracker;

import kotlinx.coroutines.Job;

/**
 * One Runnable type for many actions: kind picks the action, and each action casts target to its own
 * type. A mismatched pair throws ClassCastException when run() is called.
 */
public final class TargetRunnable implements Runnable {
    // Selects which action run() performs on target.
    public final int kind;
    /**
     * The object the chosen action works on. A cast accepts null, so a null target fails only
     * where that action dereferences it.
     */
    public final Object target;

    /**
     * Target comes first and kind second. Nothing here checks that the two belong together.
     */
    public TargetRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Every case returns right after its action, so no case falls through into the next one.
        switch (kind) {
            // Kind 0 asks a ComponentActivity to rebuild its options menu.
            case 0:
                ((ComponentActivity) target).invalidateMenu();
                return;
            case 1:
                // Runs the pending task once and then clears it, so a later run does not repeat
                // it. If the task throws, pending stays set.
                NextDrawExecutor drawExecutor = (NextDrawExecutor) target;
                Runnable runnable = drawExecutor.pending;
                if (runnable != null) {
                    runnable.run();
                    drawExecutor.pending = null;
                    return;
                }
                return;
            case 2:
                n_2.a((n_2) target);
                return;
            case 3:
                // ON_PAUSE is sent only if counter b is still zero when this runs. ON_STOP is sent
                // only after a pause was sent (c) and counter a is zero, so the registry always
                // sees pause before stop.
                f0_2 processOwner = (f0_2) target;
                androidx.lifecycle.v_2 registry = processOwner.f;
                if (processOwner.b == 0) {
                    processOwner.c = true;
                    registry.e(androidx.lifecycle.m.ON_PAUSE);
                }
                // Example: with b == 1 and a == 0, pause is skipped and c keeps its earlier value,
                // so stop is sent only if an earlier run already sent pause.
                if (processOwner.a == 0 && processOwner.c) {
                    registry.e(androidx.lifecycle.m.ON_STOP);
                    processOwner.d = true;
                    return;
                }
                return;
            // Kind 4 starts a constraint-tracking worker. It reads the delegate class name,
            // creates the delegate, loads its work spec, and then fails, retries or starts the
            // delegate; on the start path, DeferredTask handles the delegate's outcome.
            case 4:
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) target;
                // Does nothing when d's state is already a CancelledValue instance.
                if (!(constraintTrackingWorker.d.value instanceof futures.CancelledValue)) {
                    // The delegate's class name comes from the worker's input data under this
                    // fixed key.
                    String className = constraintTrackingWorker.getInputData().getString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                    logging.WorkLogger logger = logging.WorkLogger.get();
                    String tag = workers.WorkerLog.tag;
                    // A null or empty class name ends the work with a FailureResult, without asking
                    // the worker factory.
                    if (className == null || className.length() == 0) {
                        logger.error(tag, "No worker to delegate to.");
                        futures.ResultFuture resultFuture = constraintTrackingWorker.d;
                        // getClass() is called only so that a null d throws NullPointerException
                        // before set is reached; the same idiom repeats below.
                        resultFuture.getClass();
                        resultFuture.set(new o1.FailureResult());
                        return;
                    }
                    // The worker factory creates the delegate from the application context and the
                    // class name read above.
                    o1.ListenableWorker delegate = constraintTrackingWorker.getWorkerFactory().createWorker(constraintTrackingWorker.getApplicationContext(), className, constraintTrackingWorker.a);
                    // The factory result is stored in e before the null check, so e is null when
                    // no delegate was made.
                    constraintTrackingWorker.e = delegate;
                    if (delegate == null) {
                        logger.debug(tag, "No worker to delegate to.");
                        futures.ResultFuture resultFuture = constraintTrackingWorker.d;
                        resultFuture.getClass();
                        resultFuture.set(new o1.FailureResult());
                        return;
                    }
                    // The work spec is looked up by this worker's id string in the WorkManager
                    // database.
                    p1.WorkManagerImpl workManager = p1.WorkManagerImpl.getInstance(constraintTrackingWorker.getApplicationContext());
                    x1.WorkSpecDao workSpecDao = workManager.workDatabase.workSpecDao();
                    String id = constraintTrackingWorker.getId().toString();
                    id.getClass();
                    model.WorkSpec workSpec = ((x1.WorkSpecDaoImpl) workSpecDao).getWorkSpec(id);
                    // If no work spec is stored for this worker's id, the work ends with a
                    // FailureResult.
                    if (workSpec == null) {
                        futures.ResultFuture resultFuture = constraintTrackingWorker.d;
                        resultFuture.getClass();
                        resultFuture.set(new o1.FailureResult());
                        return;
                    }
                    // The same tracker serves the one-time check below and the listening job,
                    // which runs on the task executor's dispatcher and is given this worker along
                    // with the spec.
                    ConstraintsTracker constraintsTracker = new ConstraintsTracker(Objects.requireNonNull(workManager.trackers));
                    kotlinx.coroutines.CoroutineDispatcher dispatcher = ((threading.ServiceExecutors) workManager.taskExecutor).dispatcher;
                    dispatcher.getClass();
                    Job job = t1.ConstraintWatcher.listen(constraintsTracker, workSpec, dispatcher, constraintTrackingWorker);
                    futures.ResultFuture workerFuture = constraintTrackingWorker.d;
                    // Case 5 calls job.cancel(null) once the worker future completes, whatever path
                    // completes it. This stops constraint tracking in every outcome below.
                    d0_2 executor = new d0_2(2);
                    workerFuture.addListener(new TargetRunnable(job, 5), executor);
                    // Constraints unmet at start give a RetryResult instance, which the log names a retry,
                    // and the delegate is never started.
                    if (!constraintsTracker.checkConstraints(workSpec)) {
                        logger.debug(tag, "Constraints not met for delegate " + className + ". Requesting retry.");
                        futures.ResultFuture resultFuture = constraintTrackingWorker.d;
                        resultFuture.getClass();
                        resultFuture.set(new workresult.RetryResult());
                        return;
                    }
                    logger.debug(tag, "Constraints met for delegate ".concat(className));
                    // startWork is reached only after the constraints check passed. Any throwable
                    // from reading e or starting the delegate goes to the catch below, and d is
                    // still completed there.
                    try {
                        o1.ListenableWorker worker = constraintTrackingWorker.e;
                        worker.getClass();
                        ListenableFuture startWork = worker.startWork();
                        startWork.getClass();
                        // The delegate's result is handled by DeferredTask on the background executor
                        // once startWork's future completes.
                        startWork.addListener(new app.tasks.DeferredTask(2, constraintTrackingWorker, startWork), constraintTrackingWorker.getBackgroundExecutor());
                        return;
                    } catch (Throwable throwable) {
                        String errorTag = workers.WorkerLog.tag;
                        String message = strutil.StringJoin.concat("Delegated worker ", className, " threw exception in startWork.");
                        // The stack trace is logged only when the logger level is Log.DEBUG or
                        // lower.
                        if (logger.level <= Log.DEBUG) {
                            Log.d(errorTag, message, throwable);
                        }
                        // Lock b guards c, so this read sees a consistent flag. A set c means the
                        // constraints changed, giving RetryResult (retry). Otherwise the failure ends with
                        // FailureResult.
                        synchronized (constraintTrackingWorker.b) {
                            if (constraintTrackingWorker.c) {
                                logger.debug(errorTag, "Constraints were unmet, Retrying.");
                                futures.ResultFuture resultFuture = constraintTrackingWorker.d;
                                resultFuture.getClass();
                                resultFuture.set(new workresult.RetryResult());
                            } else {
                                futures.ResultFuture resultFuture = constraintTrackingWorker.d;
                                resultFuture.getClass();
                                resultFuture.set(new o1.FailureResult());
                            }
                        }
                        return;
                    }
                }
                return;
            // Kind 5 cancels a coroutine job and passes no cancellation cause.
            case 5:
                ((Job) target).cancel(null);
                return;
            // Kinds 6 to 20 each pass target to a static method of the imported class named in the
            // case. The cast shows which type each method expects, and the logic lives in that
            // method.
            case 6:
                Fe.d((Fe) target);
                return;
            case 7:
                Ge.h((xe) target);
                return;
            case 8:
                Ge.g((IronSourceError) target);
                return;
            case 9:
                Ge.i((Ue) target);
                return;
            case 10:
                V9.b((InitListener) target);
                return;
            case 11:
                cg.f((cg) target);
                return;
            case 12:
                cg.g((W8) target);
                return;
            case 13:
                cg$b.b((cg$b) target);
                return;
            // Kind 14 accepts any View as target.
            case 14:
                d3_2$a.h((View) target);
                return;
            case 15:
                jc.Q((jc) target);
                return;
            case 16:
                AdQualityBridge.a((AdQualityBridge) target);
                return;
            case 17:
                com.ironsource.sdk.controller.v_2.b((com.ironsource.sdk.controller.v_2) target);
                return;
            // Kind 18 expects a Class object as target rather than an instance.
            case 18:
                wb.e((Class) target);
                return;
            case 19:
                UnityAdsImplementation.a((InternalLoadListener) target);
                return;
            case 20:
                SdkProperties.e((InitializationListener) target);
                return;
            case 21:
                // The marked value is taken and its mark cleared inside the lock, and the write
                // happens outside it. Several changes made before this runs lead to a single write
                // of the latest value.
                UserMetadata holder = (UserMetadata) target;
                boolean changed = false;
                String value = null;
                synchronized (holder.userId) {
                    if (((AtomicMarkableReference) holder.userId).isMarked()) {
                        changed = true;
                        value = (String) ((AtomicMarkableReference) holder.userId).getReference();
                        ((AtomicMarkableReference) holder.userId).set(value, false);
                    }
                }
                // The value delivered is the one taken under the lock, together with the holder's
                // session id. It is null if null was the marked reference.
                if (changed) {
                    ((callbacks.ResultSink) holder.metadataStore).deliverUserId((String) holder.sessionId, value);
                    return;
                }
                return;
            case 22:
                // d is reset before the snapshot is taken. The entries are copied under their own
                // lock into an unmodifiable map, so the write outside the locks sees a fixed set.
                // Nothing is written when no change is marked.
                androidx.room.e_2 writer = (androidx.room.e_2) target;
                Map map = null;
                ((AtomicReference) writer.d).set(null);
                synchronized (writer) {
                    if (((AtomicMarkableReference) writer.c).isMarked()) {
                        e5.KeysMap entries = (e5.KeysMap) ((AtomicMarkableReference) writer.c).getReference();
                        synchronized (entries) {
                            map = Collections.unmodifiableMap(new HashMap(entries.keys));
                        }
                        AtomicMarkableReference reference = (AtomicMarkableReference) writer.c;
                        // Only the mark is cleared and the same KeysMap is kept, so a later change
                        // must mark it again before another run writes anything.
                        reference.set((e5.KeysMap) reference.getReference(), false);
                    }
                }
                if (map != null) {
                    UserMetadata owner = (UserMetadata) writer.b;
                    ((callbacks.ResultSink) owner.metadataStore).deliverKeys((String) owner.sessionId, map, writer.a);
                    return;
                }
                return;
            // Kinds 23 and 24 also forward target to a static method of its own class.
            case 23:
                LevelPlayNativeAd.c((LevelPlayNativeAd) target);
                return;
            case 24:
                CoroutineWorker.a((CoroutineWorker) target);
                return;
            default:
                // Every kind outside 0 to 24 lands here and must pair with an ExecutorHolder target.
                ExecutorHolder executorHolder = (ExecutorHolder) target;
                ((q2.DirectExecutor) executorHolder.executor).execute(new a5.TargetTask(executorHolder, 23));
                return;
        }
    }
}
