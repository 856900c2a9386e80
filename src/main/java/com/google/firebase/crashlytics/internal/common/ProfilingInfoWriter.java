/*
 * Turns a trigger Integer for one session into TriggerInfo inside ProfilingInfo, encodes it with
 * ReportJson.ENCODER and writes the text through the coordinator's ReportPersistence. A write
 * failure is logged and swallowed, so callers never see an IOException.
 */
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
 * Stores the profiling trigger for the session as JSON in that session's "profiling-manager-info"
 * file.
 */
public final class ProfilingInfoWriter
        implements Consumer {
    public final Coordinator coordinator;
    public final String sessionId;

    public ProfilingInfoWriter(Coordinator coordinator, String sessionId) {
        this.coordinator = coordinator;
        this.sessionId = sessionId;
    }

    @Override
    public final void accept(Object object) {
        // A null Integer fails with NullPointerException on unboxing.
        Integer trigger = (Integer) object;
        // The coordinator's store must be a ReportPersistence, or this cast throws before the
        // trigger is read.
        ReportPersistence persistence = (ReportPersistence) this.coordinator.store;
        int triggerValue = trigger;
        if ((byte) 1 == 1) {
            TriggerInfo triggerInfo = new TriggerInfo(triggerValue);
            ProfilingInfo profilingInfo = new ProfilingInfo(triggerInfo);
            try {
                ReportPersistence.TRANSFORM.getClass();
                String json = ReportJson.ENCODER.encode(profilingInfo);
                // The target file is resolved through the persistence's fileStore for this
                // sessionId, so it sits with that session's other files.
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
