package com.google.firebase.crashlytics.internal.common;

import android.util.Log;

import errors.Failures;

import java.io.IOException;
import java.util.function.Consumer;

import model.ProfilingInfo;
import model.TriggerInfo;

import persistence.ReportPersistence;

import serialization.ReportJson;

import support.Coordinator;

/**
 * Stores the profiling trigger for session b as JSON in that session's "profiling-manager-info"
 * file.
 */
public final class b0_2
        implements Consumer {
    public final Coordinator a;
    public final String b;

    public b0_2(Coordinator coordinator, String string) {
        this.a = coordinator;
        this.b = string;
    }

    @Override
    public final void accept(Object object) {
        String sessionId = this.b;
        // A null Integer fails with NullPointerException on unboxing.
        Integer trigger = (Integer) object;
        ReportPersistence persistence = (ReportPersistence) this.a.store;
        int triggerValue = trigger;
        if ((byte) 1 == 1) {
            TriggerInfo triggerInfo = new TriggerInfo(triggerValue);
            ProfilingInfo profilingInfo = new ProfilingInfo(triggerInfo);
            try {
                ReportPersistence.TRANSFORM.getClass();
                String json = ReportJson.ENCODER.encode(profilingInfo);
                ReportPersistence.writeTextFile(persistence.fileStore.getSessionFile(sessionId, "profiling-manager-info"), json);
                return;
            } catch (IOException iOException) {
                Log.w("FirebaseCrashlytics", "Could not persist Profiling Manager info " + sessionId, iOException);
                return;
            }
        }
        Failures.reportMissing("Missing required properties: trigger");
    }
}
