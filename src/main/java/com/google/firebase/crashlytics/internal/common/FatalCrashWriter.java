/*
 * Writes a fatal crash for the controller's current session and then rolls over to a new session,
 * as a Callable that returns a Task. The steps run in a fixed order: create the crash marker,
 * persist the event, mark the crash in the session, end the old session, and open a new one. Only
 * after that does it check the data-collection flag and chain a PendingCall onto the settings
 * task.
 */
package com.google.firebase.crashlytics.internal.common;

import android.util.Log;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.internal.settings.SettingsProvider;

import events.EventMetadata;

import java.util.concurrent.Callable;

import support.Coordinator;

import util.Defaults;

/**
 * Persists a fatal crash for the current session, then continues with the settings task.
 */
public final class FatalCrashWriter
        implements Callable {
    public final CrashlyticsController controller;
    public final long timestamp;
    public final Throwable throwable;
    public final Thread thread;
    public final SettingsProvider settingsProvider;
    /**
     * Passed through unchanged as the onDemand argument of the new session's openSession call.
     */
    public final boolean allThreads;

    public FatalCrashWriter(CrashlyticsController controller, long timestamp, Throwable throwable, Thread thread, SettingsProvider settingsProvider, boolean allThreads) {
        this.controller = controller;
        this.timestamp = timestamp;
        this.throwable = throwable;
        this.thread = thread;
        this.settingsProvider = settingsProvider;
        this.allThreads = allThreads;
    }

    @Override
    public final Object call() {
        // Converts the millisecond timestamp to whole seconds, truncating: 5999 ms gives 5.
        long seconds = timestamp / 1000L;
        String sessionId = controller.getSessionId();
        // With no open session nothing is written, and an already completed task with a null
        // result is returned.
        if (sessionId == null) {
            Log.e("FirebaseCrashlytics", "Tried to write a fatal exception while no session was open.", null);
            return Tasks.forResult(null);
        }
        // The marker is created before the event is persisted, so it is on disk even if persisting
        // fails.
        controller.crashMarker.create();
        Coordinator coordinator = controller.coordinator;
        // Throws NullPointerException if the controller has no coordinator, after the marker
        // exists but before the event is written.
        coordinator.getClass();
        String message = "Persisting fatal event for session ".concat(sessionId);
        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        // The event gets the truncated seconds, while markCrash below gets the original
        // milliseconds.
        EventMetadata metadata = new EventMetadata(Defaults.EMPTY, seconds, sessionId);
        coordinator.persistEvent(this.throwable, this.thread, "crash", metadata, true);
        controller.markCrash(timestamp);
        // Closing must come before opening. closeSession acts on the stored session id, so
        // swapping these two calls would end the new session instead of the old one.
        controller.closeSession(false, settingsProvider, false);
        // The new id comes from a fresh SessionId, so the crashed session is never reopened here.
        controller.openSession(new SessionId().id, allThreads);
        // With automatic data collection off, the crash stays on disk and the settings task is not
        // requested.
        if (!controller.dataCollection.isAutomaticDataCollectionEnabled()) {
            return Tasks.forResult(null);
        }
        // The PendingCall continuation runs on the controller's worker, and only after the settings
        // task succeeds.
        return settingsProvider.b().onSuccessTask(controller.workers.executor, new PendingCall(0, this, sessionId));
    }
}
