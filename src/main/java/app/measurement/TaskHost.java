/*
 * Root of measurement work. Its field initializers create and share the event log, work queue,
 * config, settings, clock, service client and trigger registrar, then point the registrar back at
 * this host. Nothing touches Android until start. start stores the context, builds the
 * UploadManager, binds the measurement service and registers the broadcast receiver, so context
 * and uploadManager are null before it runs.
 */
package app.measurement;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.support.DispatchingReceiver;

import java.time.Clock;

import measurement.ServiceClient;
import measurement.SettingsStore;
import measurement.TriggerRegistrar;
import measurement.UploadManager;

public class TaskHost {
    public EventLog eventLog = new EventLog();
    public WorkQueue workQueue = new WorkQueue();
    public Config config = new Config();
    public SettingsStore settings = new SettingsStore();
    /**
     * Typed as Object holding the UTC system clock, so users must cast it.
     */
    public Object clock = Clock.systemUTC();
    private final ServiceClient serviceClient = new ServiceClient();
    public final TriggerRegistrar triggers = new TriggerRegistrar();
    public Context context;
    public UploadManager uploadManager;

    {
        // Instance initializers run in textual order after the fields above, so triggers already
        // exists when it is given its host.
        triggers.host = this;
    }

    // From here on the app receiver hears the service's broadcasts and the alarm of a scheduled upload,
    // and the service client holds the measurement service once Play services connects it.
    public void start(Context context) {
        this.context = context;
        uploadManager = new UploadManager(context);
        // BIND_AUTO_CREATE starts the service if needed, and setting the package limits the bind
        // to Play services.
        context.bindService(new Intent("com.google.android.gms.measurement.START").setPackage("com.google.android.gms"), serviceClient, Context.BIND_AUTO_CREATE);
        IntentFilter filter = new IntentFilter("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
        filter.addAction("com.google.android.gms.measurement.BATCHES_AVAILABLE");
        // The receiver is exported because these broadcasts come from another app's process.
        context.registerReceiver(new DispatchingReceiver(this), filter, Context.RECEIVER_EXPORTED);
    }

    public ServiceClient getServiceClient() {
        return serviceClient;
    }

    public static void ensureInitialized(Object component) {
        // Throws for any null component, for example uploadManager before start.
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static class Config {
        /**
         * appId is not consulted; the flag's default is returned.
         */
        public boolean isEnabled(String appId, Flags.Flag flag) {
            return flag.defaultValue;
        }
    }
}
