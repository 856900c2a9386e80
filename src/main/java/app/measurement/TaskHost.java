package app.measurement;

import java.time.Clock;

import measurement.ServiceClient;
import measurement.SettingsStore;

public class TaskHost {
    public EventLog eventLog = new EventLog();
    public WorkQueue workQueue = new WorkQueue();
    public Config config = new Config();
    public SettingsStore settings = new SettingsStore();
    public Object clock = Clock.systemUTC();
    private final ServiceClient serviceClient = new ServiceClient();

    public ServiceClient getServiceClient() {
        return serviceClient;
    }

    public static void ensureInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static class Config {
        public boolean isEnabled(String appId, Flags.Flag flag) {
            return flag.defaultValue;
        }
    }
}
