/*
 * Tracks the current Crashlytics session as empty marker files in FileStore's directory for each
 * session, and queues a session's saved events for delivery. openSession, markCrash and
 * closeSession each create one marker file: the start, the crash time and the end. The volatile
 * session field holds the id that markCrash and closeSession act on. sendReports reads a session's
 * event files in name order, parses each one into the transport's DeliveryContext, and then runs a
 * DeferredTask on the report queue. The nested classes supply the data-collection flag, the crash
 * marker and a single-thread executor.
 */
package com.google.firebase.crashlytics.internal.common;

import android.app.ActivityThread;
import android.content.Context;
import android.util.Log;
import app.tasks.DeferredTask;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.internal.settings.SettingsProvider;
import delivery.DeliveryContext;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import assetpacks.TransportHandle;
import org.json.JSONException;
import org.json.JSONObject;
import persistence.FileStore;
import persistence.ReportPersistence;
import reports.ReportSendQueue;
import support.Coordinator;

public class CrashlyticsController {
    public FileStore fileStore = new FileStore();
    public Marker crashMarker = new Marker();
    /**
     * The Coordinator is built with nulls and receives its store in the instance initializer
     * below.
     */
    public Coordinator coordinator = new Coordinator(null, null);
    public DataCollection dataCollection = new DataCollection();
    public Workers workers = new Workers();
    public ReportSendQueue reports = new ReportSendQueue();
    /**
     * Declared volatile so that a session change made on one thread is visible to getSessionId
     * called on another thread.
     */
    private volatile String session;

    {
        coordinator.store = new ReportPersistence();
        reports.transport = new TransportHandle();
        reports.transport.context = new DeliveryContext();
    }

    public String getSessionId() {
        return session;
    }

    // Opens a new session; it becomes the current one.
    public void openSession(String sessionId, Boolean onDemand) {
        // The marker name is start- followed by the current time in milliseconds. The id becomes
        // current only after the marker has been attempted.
        touch(sessionId, "start-" + System.currentTimeMillis());
        session = sessionId;
    }

    // Marks that the app crashed at this time in the current session.
    public void markCrash(long timestamp) {
        // With no current session, touch returns at once and no crash marker is created.
        touch(session, ".ae" + timestamp);
    }

    // Closes the current session unless told to skip it.
    public void closeSession(boolean skipCurrent, SettingsProvider settings, boolean onDemand) {
        // With a null session this does nothing. Otherwise the end marker is written before the id
        // is cleared, because touch needs that id.
        if (!skipCurrent && session != null) {
            touch(session, "end");
            session = null;
        }
    }

    // Queues the session's persisted events on the report transport and sends them the way the
    // report upload does; the task is complete once that send is done.
    public Task sendReports(String sessionId) throws IOException, JSONException {
        // File.listFiles returns null when the session directory does not exist, and Arrays.sort
        // then throws NullPointerException. A directory with no event files yields an empty array,
        // and nothing is queued.
        File[] files = fileStore.getSessionFile(sessionId, "").listFiles((dir, name) -> name.startsWith("event"));
        // Files compare by path name, so the order is lexical. For example, event10 sorts before
        // event2.
        Arrays.sort(files);
        for (File file : files) {
            ((DeliveryContext) reports.transport.context).events.add(DeliveryContext.plain(new JSONObject(new String(Files.readAllBytes(file.toPath())))));
        }
        // run() is called directly on this thread. The Task returned below is already complete
        // with a null result and does not track what run() did.
        new DeferredTask(14, reports, new CountDownLatch(1)).run();
        return Tasks.forResult(null);
    }

    private void touch(String sessionId, String name) {
        // A null id is ignored, so callers can pass the current session without checking it first.
        if (sessionId == null) return;
        try {
            fileStore.getSessionFile(sessionId, name).createNewFile();
        } catch (IOException e) {
            // I/O failures are logged rather than thrown, so a marker that could not be created
            // does not stop the caller.
            Log.e("FirebaseCrashlytics", "Could not write " + name + " for session " + sessionId, e);
        }
    }

    public static class DataCollection {
        public boolean isAutomaticDataCollectionEnabled() {
            // Reads the flag on every call. When the key is absent, it returns true.
            return ActivityThread.currentApplication().getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE).getBoolean("firebase_crashlytics_collection_enabled", true);
        }
    }

    public static class Marker {
        // Left on disk while a crash is being written, so the next launch sees the crash.
        public void create() {
            try {
                // This marker sits in the app's files directory, not in a session directory, so it
                // is not tied to any session id.
                new File(ActivityThread.currentApplication().getFilesDir(), ".crashlytics.crash_marker").createNewFile();
            } catch (IOException e) {
                Log.e("FirebaseCrashlytics", "Error creating marker: crash_marker", e);
            }
        }
    }

    public static class Workers {
        /**
         * Only one thread runs submitted work, so tasks run one at a time in the order they were
         * submitted.
         */
        public Executor executor = Executors.newSingleThreadExecutor();
    }
}
