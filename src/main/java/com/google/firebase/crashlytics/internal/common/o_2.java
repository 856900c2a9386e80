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
public final class o_2
        implements Callable {
    public final CrashlyticsController f;
    public final long a;
    public final Throwable b;
    public final Thread c;
    public final SettingsProvider d;
    public final boolean e;

    public o_2(CrashlyticsController controller, long timestamp, Throwable throwable, Thread thread, SettingsProvider settingsProvider, boolean allThreads) {
        this.f = controller;
        this.a = timestamp;
        this.b = throwable;
        this.c = thread;
        this.d = settingsProvider;
        this.e = allThreads;
    }

    @Override
    public final Object call() {
        h_2 t = CrashlyticsController.t;
        long timestamp = this.a;
        // Converts the millisecond timestamp to whole seconds, truncating: 5999 ms gives 5.
        long seconds = timestamp / 1000L;
        CrashlyticsController controller = this.f;
        String string = controller.g();
        // With no open session nothing is written, and an already completed task with a null
        // result is returned.
        if (string == null) {
            Log.e("FirebaseCrashlytics", "Tried to write a fatal exception while no session was open.", null);
            return Tasks.forResult(null);
        }
        controller.c.a();
        Coordinator coordinator = controller.m;
        coordinator.getClass();
        String message = "Persisting fatal event for session ".concat(string);
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        EventMetadata metadata = new EventMetadata(Defaults.EMPTY, seconds, string);
        coordinator.persistEvent(this.b, this.c, "crash", metadata, true);
        controller.d(timestamp);
        SettingsProvider settingsProvider = this.d;
        controller.b(false, settingsProvider, false);
        e_2 info = new e_2();
        Boolean allThreads = this.e;
        controller.c(info.a, allThreads);
        // With automatic data collection off, the crash stays on disk and the settings task is not
        // requested.
        if (!controller.b.isAutomaticDataCollectionEnabled()) {
            return Tasks.forResult(null);
        }
        // The n_2 continuation runs on controller.e.a, and only after the settings task succeeds.
        return settingsProvider.b().onSuccessTask(controller.e.a, new n_2(0, this, string));
    }
}
