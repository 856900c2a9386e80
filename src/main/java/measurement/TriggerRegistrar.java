/*
 * Picks the first trigger URI from the service that is newer than the stored registration time for
 * its source, and registers it through the platform MeasurementManager. The outcome lands in a
 * ResultFuture, whose listener is posted to the host's work queue.
 */
package measurement;

import android.adservices.measurement.MeasurementManager;
import android.net.Uri;
import android.os.OutcomeReceiver;
import android.util.SparseArray;

import ads.render.TaskRunnable;
import app.measurement.TaskHost;

import com.google.firebase.crashlytics.internal.common.PendingCall;

import futures.ResultFuture;

// Registers trigger URIs with the platform one at a time; the callback of a finished
// registration calls registerNextTrigger again.
public class TriggerRegistrar {
    public Object host;
    /**
     * Once set, registerNextTrigger returns at once, so two registrations never overlap.
     */
    public boolean registering;
    public int backoffStep = 1;

    public void checkOnWorker() {
        new Worker().checkOnWorkerThread();
    }

    public void registerNextTrigger() {
        // The thread is checked first, so this method reads and writes registering only on the
        // worker.
        checkOnWorker();
        if (registering) {
            return;
        }
        TaskHost taskHost = (TaskHost) host;
        TriggerUriRecord record = nextWaitingTrigger(taskHost);
        if (record == null) {
            TaskHost.ensureInitialized(taskHost.eventLog);
            taskHost.eventLog.verbose.log("No trigger URIs waiting for registration");
            return;
        }
        // Set before the platform call, so a repeated call made meanwhile sees it and returns.
        registering = true;
        ResultFuture registration = new ResultFuture();
        // Runnable::run makes the platform call the receiver directly on its own callback thread;
        // the receiver only completes the future.
        MeasurementManager.get(taskHost.context).registerTrigger(Uri.parse(record.uri), Runnable::run, new OutcomeReceiver<Object, Exception>() {
            @Override
            public void onResult(Object result) {
                registration.set(result);
            }

            @Override
            public void onError(Exception error) {
                registration.setException(error);
            }
        });
        // The platform answers on a thread of its own; the outcome is handled back on the worker.
        registration.addListener(new TaskRunnable(0, registration, new PendingCall(0, record, this)), taskHost.workQueue::post);
    }

    // The first trigger URI the service holds that is newer than the last one registered from its source.
    private static TriggerUriRecord nextWaitingTrigger(TaskHost taskHost) {
        SparseArray registered = taskHost.settings.loadTriggerUriTimestamps();
        for (TriggerUriRecord record : taskHost.getServiceClient().loadTriggerUris()) {
            Object last = registered.get(record.source);
            // Example: with a stored time of 100 for source 5, the records (5, 100) and (5, 150)
            // yield the second one, because 100 is not newer. A source with no stored time always
            // qualifies.
            if (last == null || record.timestamp > (Long) last) {
                return record;
            }
        }
        return null;
    }
}
