/*
 * Maps a ProfilingResult's trigger type to a marker name and creates that empty file among the
 * session's files in the controller's fileStore. A marker that already exists or cannot be created
 * only produces a log line.
 */
package com.google.firebase.crashlytics.internal.common;

import android.os.ProfilingResult;
import android.util.Log;

import java.io.IOException;
import java.util.function.Consumer;

/**
 * Records a profiling result for the session as an empty marker file named after its trigger type.
 */
public final class TriggerFileWriter
        implements Consumer {
    public final CrashlyticsController controller;
    public final String sessionId;

    public TriggerFileWriter(CrashlyticsController controller, String sessionId) {
        this.controller = controller;
        this.sessionId = sessionId;
    }

    @Override
    public final void accept(Object object) {
        ProfilingResult result = (ProfilingResult) object;
        // The trigger type is read by reflection, so a runtime without getTriggerType does not
        // fail: any ReflectiveOperationException becomes -1.
        int triggerType; try { triggerType = (Integer) ProfilingResult.class.getMethod("getTriggerType").invoke(result); } catch (ReflectiveOperationException e) { triggerType = -1; }
        String triggerName;
        // Only 8 and 7 have names; every other type, -1 included, shares the unknown marker, so a
        // second such result in one session takes the exists branch.
        if (triggerType == 8) {
            triggerName = "trigger-type-anomaly";
        } else if (triggerType == 7) {
            triggerName = "trigger-type-oom";
        } else {
            triggerName = "trigger-type-unknown";
        }
        try {
            // false means the marker already exists. That case is only logged at debug level and
            // is not treated as an error.
            if (!controller.fileStore.getSessionFile(sessionId, triggerName).createNewFile()) {
                String message = "Trigger file " + triggerName + " exists for session: " + sessionId;
                if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                    Log.d("FirebaseCrashlytics", message, null);
                }
            }
            return;
        }
        catch (IOException iOException) {
            // An IOException is logged without its stack trace and swallowed.
            Log.e("FirebaseCrashlytics", "Unable to touch trigger file ".concat(triggerName), null);
            return;
        }
    }
}
