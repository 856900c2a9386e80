/*
 * Shared binding state for the asset-module service: the live service, a flag for a bind in
 * progress, and the runnables queued until the service arrives.
 */
package app.support;

import android.os.IBinder;

import java.util.ArrayList;

public class ServiceConnector {
    public AssetModuleService service;
    public final LoggingRequest logger = new LoggingRequest("AssetModuleServiceConnector", 3);
    /**
     * Clearing the service on binder death means later calls queue their work instead of sending
     * it to a dead binder.
     */
    public final IBinder.DeathRecipient deathRecipient = () -> {
        logger.logInfo("reportBinderDeath");
        service = null;
    };
    public boolean binding;
    // Runnables queued while binding; run once the service arrives.
    public final ArrayList pendingTasks = new ArrayList();

    public ServiceConnector() {
    }
}
