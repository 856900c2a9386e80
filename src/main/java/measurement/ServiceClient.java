package measurement;

import android.os.IBinder;

import app.measurement.TaskHost;

// The measurement service runs in-process, so work for it runs at once on the calling worker.
public final class ServiceClient {
    // the bound measurement service
    public IBinder service;
    private final AppMetadata appMetadata = new AppMetadata();

    public void checkOnWorkerThread() {
        new Worker().checkOnWorkerThread();
    }

    public void checkInitialized() {
        TaskHost.ensureInitialized(appMetadata);
    }

    public AppMetadata getAppMetadata(boolean withConsent) {
        return appMetadata;
    }

    public void runOnService(Runnable task) {
        task.run();
    }
}
