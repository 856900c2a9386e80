package measurement;

import app.measurement.TaskHost;

// Registers trigger URIs with the platform one at a time; the callback of a finished
// registration calls registerNextTrigger again.
public class TaskHolder {
    public Object host;
    public boolean registering;
    public int backoffStep = 1;

    public void checkOnWorker() {
        new Worker().checkOnWorkerThread();
    }

    public void registerNextTrigger() {
        checkOnWorker();
        if (registering) {
            return;
        }
        TaskHost taskHost = (TaskHost) host;
        TaskHost.ensureInitialized(taskHost.eventLog);
        taskHost.eventLog.verbose.log("No trigger URIs waiting for registration");
    }
}
