/*
 * Runs one of twenty-nine fixed actions, chosen by the integer kind, on two stored objects, or a
 * Callable fallback for any other kind. Each branch casts payload and extra to the types it needs,
 * so the caller must pair kind with matching arguments; a mismatch only shows as a
 * ClassCastException when run() executes. Many branches forward to library callbacks (crash
 * reporting, ad SDK listeners, job and work scheduling), while others settle futures, notify
 * listener lists or register providers under a lock. The ChainedFuture constructor always yields
 * kind 20, which copies an input future's outcome into the chained future.
 */
package app.tasks;

import assetpacks.TransportHandle;
import assetpacks.WorkStopRequest;

import android.app.job.JobParameters;
import android.graphics.Typeface;
import android.os.StrictMode;

import androidx.room.r_2;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.common.internal.n0_2;
import com.google.android.gms.internal.ads.m3_2;
import com.google.android.gms.internal.measurement.w6_2;
import com.google.android.gms.internal.measurement.zzez;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.crashlytics.internal.common.CrashlyticsController;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.inject.Provider;
import com.ironsource.D5;
import com.ironsource.environment.thread.IronSourceThreadManager;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.sdk.controller.v_2;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.InitializationListener;
import com.unity3d.ironsourceads.internal.services.InlineStoreActivity;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.unity3d.services.core.properties.SdkProperties;

import core.UserMetadata;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import errors.Failures;

import workimpl.WorkerRunner;

import ads.render.ChainedFuture;
import ads.render.FutureValues;

import taskutil.TaskHolder;

/**
 * Runnable that performs one of several actions, selected by {@link #kind}, on its two arguments.
 */
public final class DeferredTask implements Runnable {

    /**
     * Selects the branch in run(); any value outside 0 to 28, negatives included, reaches the
     * default Callable branch.
     */
    public final int kind;
    /**
     * Runtime type depends on kind; for example, kind 3 expects a CrashlyticsController here and a
     * String in extra.
     */
    public final Object payload;
    public final Object extra;

    /**
     * Always sets kind 20; flags is accepted but never stored or read.
     */
    public DeferredTask(ChainedFuture payload, ListenableFuture extra, int flags) {
        this.kind = 20;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Stores the arguments without checking them against kind, so a wrong pairing fails only when
     * run() casts.
     */
    public DeferredTask(int kind, Object payload, Object extra) {
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((m3_2)payload).b((Typeface)extra);
                break;
            // The finally block makes executor.a() run even when the runnable throws, and the
            // exception still propagates afterwards.
            case 1: {
                var runnable = (Runnable)payload;
                var executor = (r_2)extra;
                try {
                    runnable.run();
                } finally {
                    executor.a();
                }
                break;
            }
            case 2: {
                var worker = (ConstraintTrackingWorker)payload;
                var innerFuture = (ListenableFuture)extra;
                // The stopped flag is read and the result future is set under one lock on worker.b.
                // A stop cannot slip in between the check and the set.
                synchronized (worker.b) {
                    // Both fields are read inside the lock, so they come from the same moment as
                    // the set below.
                    boolean stopped = worker.c;
                    futures.ResultFuture future = worker.d;
                    if (stopped) {
                        // When stopped, the result becomes a retry instead of following the inner
                        // future.
                        future.set(new workresult.RetryResult());
                    } else {
                        future.setFuture(innerFuture);
                    }
                }
                break;
            }
            case 3: {
                var controller = (CrashlyticsController)payload;
                var value = (String)extra;
                // The string is passed together with Boolean.FALSE as the second argument.
                controller.openSession(value, Boolean.FALSE);
                break;
            }
            case 4:
                CrashlyticsCore.setCustomKeys((CrashlyticsCore)payload, (Map)extra);
                break;
            case 5:
                CrashlyticsCore.logException((CrashlyticsCore)payload, (Throwable)extra);
                break;
            case 6:
                CrashlyticsCore.log((CrashlyticsCore)payload, (String)extra);
                break;
            case 7:
                IronSourceThreadManager.p((Runnable)payload, (CountDownLatch)extra);
                break;
            case 8:
                v_2.e((v_2)payload, (String)extra);
                break;
            case 9:
                InlineStoreActivity.b((Map)payload, (D5)extra);
                break;
            case 10:
                UnityAdsImplementation.b((IUnityAdsLoadListener)payload, (String)extra);
                break;
            case 11:
                SdkProperties.c((InitializationListener)payload, (String)extra);
                break;
            case 12:
                SdkProperties.b((IUnityAdsInitializationListener)payload, (String)extra);
                break;
            case 13: {
                var call = (UserMetadata)payload;
                var list = (List)extra;
                ((callbacks.ResultSink)call.metadataStore).deliver((String)call.sessionId, list);
                break;
            }
            case 14: {
                reports.ReportSendQueue queue = (reports.ReportSendQueue)payload;
                CountDownLatch latch = (CountDownLatch)extra;
                // The upload is requested at HIGHEST priority through the shared DeliveryRuntime
                // instance.
                try {
                    TransportHandle transport = queue.transport;
                    deliveryapi.DeliveryPriority priority = deliveryapi.DeliveryPriority.HIGHEST;
                    delivery.DeliveryContext context = ((delivery.DeliveryContext)transport.context).withPriority(priority);
                    delivery.DeliveryRuntime.getInstance().uploader.upload(context, 1);
                } catch (Exception ignore) {
                }
                // This is outside the try, so it runs after a successful upload or after any
                // caught Exception; a thread awaiting the latch is released either way.
                latch.countDown();
                break;
            }
            case 15:
                LevelPlayNativeAd.e((LevelPlayNativeAd)payload, (IronSourceError)extra);
                break;
            case 16: {
                var processor = (workimpl.WorkProcessor)payload;
                var workId = (workmodel.WorkId)extra;
                // Listeners are notified while processor.lock is held. The size is read once
                // before the loop, and each listener receives workId with false.
                synchronized (processor.lock) {
                    ArrayList listeners = processor.listeners;
                    int size = listeners.size();
                    for (int index = 0; index < size; index++) {
                        ((workimpl.CompletionListener)listeners.get(index)).onExecuted(workId, false);
                    }
                }
                break;
            }
            case 17: {
                var runner = (WorkerRunner)payload;
                Future future = (ListenableFuture)extra;
                // Only a cancellation stored in the runner's own result future causes the given
                // future to be cancelled, with interruption allowed; any other state leaves it
                // untouched.
                if (runner.resultFuture.value instanceof futures.CancelledValue) {
                    future.cancel(true);
                }
                break;
            }
            case 18: {
                JobInfoSchedulerService service = (JobInfoSchedulerService)payload;
                JobParameters params = (JobParameters)extra;
                // The false argument tells JobScheduler that the job does not need rescheduling.
                service.jobFinished(params, false);
                break;
            }
            case 19: {
                WorkStopRequest request = (WorkStopRequest) payload;
                workimpl.WorkToken token = (workimpl.WorkToken) extra;
                ((workscheduling.WorkLauncher)request.launcher).stopWork(token, 3);
                break;
            }
            case 20: {
                ChainedFuture chained = (ChainedFuture)payload;
                Future input = (ListenableFuture) extra;
                // For a cancelled input, the reference is dropped and the chained future is
                // cancelled without interruption. Otherwise getDone's value is discarded and only
                // failures are recorded. For example, an input that failed with an IOException
                // raises ExecutionException, and the chained future is failed with that
                // IOException rather than the wrapper.
                try {
                    if (input.isCancelled()) {
                        chained.inputFuture = null;
                        chained.cancel(false);
                    } else {
                        try {
                            FutureValues.getDone(input);
                        } catch (ExecutionException e) {
                            chained.setException(e.getCause());
                        } catch (Throwable e) {
                            chained.setException(e);
                        }
                    }
                } finally {
                    // Runs on every path: after cancellation, a recorded failure or a normal
                    // value.
                    chained.complete(null);
                }
                break;
            }
            case 21:
                ((ChainedFuture) payload).complete((results.Outcome) extra);
                break;
            case 22:
                ((coroutine.ResumableTask)payload).resume((coroutinestate.ResumeValue)extra);
                break;
            case 23: {
                var listeners = (List)payload;
                var tracker = (statetracking.StateTracker)extra;
                // currentState is read again on each iteration rather than captured once before
                // the loop.
                for (var listener : (Iterable<statelisteners.StateListener>) listeners) {
                    listener.onStateChanged(tracker.currentState);
                }
                break;
            }
            case 24: {
                foreground.ForegroundInfoTask task = (foreground.ForegroundInfoTask)payload;
                futures.ResultFuture target = (futures.ResultFuture)extra;
                // If the task's own future was not cancelled, the target adopts the worker's
                // foreground-info future. Otherwise the target is cancelled with interruption
                // allowed.
                if (!(task.future.value instanceof futures.CancelledValue)) {
                    target.setFuture(task.worker.getForegroundInfoAsync());
                } else {
                    target.cancel(true);
                }
                break;
            }
            case 25: {
                components.LateProvider lateProvider = (components.LateProvider) payload;
                Provider provider = (Provider) extra;
                // Only the first provide succeeds, when delegate still holds the empty sentinel;
                // any later call finds a real provider there and reaches the illegal-state
                // failure.
                if (lateProvider.delegate == components.LateProvider.empty) {
                    handlers.ComponentFactory handler;
                    // The handler is taken and cleared, and the delegate is set, as one step under
                    // the provider's monitor.
                    synchronized (lateProvider) {
                        handler = lateProvider.handler;
                        lateProvider.handler = null;
                        lateProvider.delegate = provider;
                    }
                    // The handler is called after the monitor is released, so registration runs
                    // without holding the lock.
                    handler.registerComponent(provider);
                } else {
                    Failures.illegalState("provide() can be called only once.");
                }
                break;
            }
            case 26: {
                components.LazyProviderSet providerSet = (components.LazyProviderSet) payload;
                Provider provider = (Provider) extra;
                synchronized (providerSet) {
                    // Before values exists, providers are queued. Afterwards each new provider is
                    // resolved at once through get(), and its result is added; both paths run
                    // under the set's lock.
                    if (providerSet.values == null) {
                        providerSet.providers.add(provider);
                    } else {
                        providerSet.values.add(provider.get());
                    }
                }
                break;
            }
            case 27:
                postEnabledChange();
                break;
            case 28: {
                var settings = (threading.ThreadSettings)payload;
                var runnable = (Runnable)extra;
                // The priority and any non-null thread policy apply to the current thread and
                // remain in effect after the runnable returns.
                android.os.Process.setThreadPriority(settings.priority);
                StrictMode.ThreadPolicy threadPolicy = settings.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable.run();
                break;
            }
            default: {
                var callable = (Callable) payload;
                // The extra argument is a TaskHolder whose task field must be a TaskCompletion.
                threading.TaskCompletion completion = (threading.TaskCompletion) ((TaskHolder) extra).task;
                try {
                    // The callable's result or any Exception it throws goes to the completion.
                    // Errors and other non-Exception Throwables propagate out of run().
                    completion.setResult(callable.call());
                } catch (Exception e) {
                    completion.setException(e);
                }
            }
        }
    }

    /**
     * Reads the enabled flag from the event and forwards it to the analytics client as a w6_2
     * built from the client and that flag.
     */
    private void postEnabledChange() {
        var entry = (Map.Entry)payload;
        var state = (events.BusEvent) extra;
        ((analytics.DataCollectionHandler) entry.getKey()).getClass();
        // The line above discards its result, but it still throws if the entry's key is null or is
        // not a DataCollectionHandler.
        boolean enabled = state.payload.enabled;
        // The shared instance is read and used while the AnalyticsBridge class lock is held.
        synchronized (analytics.AnalyticsBridge.class) {
            analytics.AnalyticsBridge bridge = analytics.AnalyticsBridge.instance;
            n0_2.i(bridge);
            zzez client = bridge.sdk.client;
            client.c(new w6_2(client, enabled));
        }
    }
}
