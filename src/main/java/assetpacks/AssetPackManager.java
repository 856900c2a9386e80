/*
 * Coordinates asset pack state queries and listener registration by handing work to a pack service
 * from a provider and to two listener stores. State requests pass the session store's version map
 * to the service. An empty name list is answered locally with an already-completed task that holds
 * a zero-filled snapshot. Listeners are added to and removed from both the ListenerHolder and the
 * ListenerRegistry, each under its own lock, and the registry's update call runs after every
 * change. When setActive(true) or addListener finds that the registry had no receiver beforehand,
 * a ManagerRunnable is started on an executor taken from the executor provider.
 */
package assetpacks;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.support.LoggingRequest;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.Executor;

/**
 * Implementation of {@link PackManager}.
 */
public final class AssetPackManager implements PackManager {

    public static final LoggingRequest logger;
    public boolean initialized;
    /**
     * Handler bound to the main looper in the constructor, so anything posted through it runs on
     * the UI thread whichever thread posts it.
     */
    public final Handler mainHandler;
    public final SessionStore sessionStore;
    public final app.support.Provider serviceProvider;
    public final ListenerRegistry registry;
    public final ListenerHolder listenerHolder;
    public final app.support.DeferredValue stateProvider;
    public final PackExtractor extractor;
    public final PackFileStore fileStore;
    public final CleanupScheduler cleanupScheduler;
    public final app.support.Provider executorFactory;
    public final UpdateDispatcher dispatcher;

    public AssetPackManager(
        final SessionStore sessionStore,
        final app.support.Provider serviceProvider,
        final ListenerRegistry registry,
        final ListenerHolder listenerHolder,
        final app.support.DeferredValue stateProvider,
        final PackExtractor extractor,
        final PackFileStore fileStore,
        final CleanupScheduler cleanupScheduler,
        final app.support.Provider executorFactory,
        final UpdateDispatcher dispatcher
    ) {
        this.mainHandler = new Handler(Looper.getMainLooper());

        this.sessionStore = sessionStore;
        this.serviceProvider = serviceProvider;
        this.registry = registry;
        this.listenerHolder = listenerHolder;
        this.stateProvider = stateProvider;
        this.extractor = extractor;
        this.fileStore = fileStore;
        this.cleanupScheduler = cleanupScheduler;
        this.executorFactory = executorFactory;
        this.dispatcher = dispatcher;
    }

    public final Task fetchPackStates(final Vector packNames) {
        // Versions are read before the empty check, so the session store is queried even when the
        // answer is built locally.
        final HashMap versions = this.sessionStore.getVersions();
        // The emptiness test below is made on this copy, and the copy is what goes to the service.
        final List list = new ArrayList(packNames);
        // Example: an empty Vector gives an empty copy, so the loop adds no per-pack keys and the
        // snapshot has an empty pack_names list, session_id 0 and zero byte totals.
        if (list.isEmpty()) {
            final Bundle bundle = new Bundle();
            bundle.putInt("session_id", 0);
            bundle.putInt("error_code", 0);
            final Iterator iterator = packNames.iterator();
            while (iterator.hasNext()) {
                final String packName = (String) iterator.next();
                // Per-pack entries use the keys returned by a for each base key and pack name.
                bundle.putInt(com.google.android.gms.internal.play_billing.v1_2.a("status", packName), 4);
                bundle.putInt(com.google.android.gms.internal.play_billing.v1_2.a("error_code", packName), 0);
                bundle.putLong(com.google.android.gms.internal.play_billing.v1_2.a("total_bytes_to_download", packName), 0L);
                bundle.putLong(com.google.android.gms.internal.play_billing.v1_2.a("bytes_downloaded", packName), 0L);
            }
            bundle.putStringArrayList("pack_names", new ArrayList(packNames));
            bundle.putLong("total_bytes_to_download", 0L);
            bundle.putLong("bytes_downloaded", 0L);
            // Tasks.forResult returns a task that has already succeeded, so callers get the same
            // Task type as on the remote path without any service call.
            return Tasks.forResult(PackStatesSnapshot.fromBundle(bundle, this.fileStore, this.dispatcher, new functions.StateFunction(3)));
        }
        // Non-empty requests go to the service from the provider, along with the version map read
        // above.
        return ((PackService) this.serviceProvider.get()).fetch(list, versions);
    }

    public final void setActive(final boolean active) {
        final ListenerRegistry registry = this.registry;
        final boolean registered;
        synchronized (registry) {
            // Whether a receiver existed is captured before update runs, so the check below
            // reflects the state before this call.
            registered = (registry.receiver != null);
        }
        synchronized (registry) {
            registry.enabled = active;
            registry.update();
        }
        // The runnable starts only when a registry without a receiver is activated; deactivating,
        // or activating one that already has a receiver, starts nothing.
        if (active && !registered) {
            ((Executor) this.executorFactory.get()).execute(new ManagerRunnable(this, 0));
        }
    }

    public final Task requestPackStates(final List list) {
        return ((PackService) this.serviceProvider.get()).getStates(list, new callbacks.StatesCallback(this, 4), this.sessionStore.getVersions());
    }

    /**
     * The method is synchronized on the manager and takes the holder lock, then the registry lock,
     * one after the other, never both at once.
     */
    public final synchronized void addListener(final com.unity3d.player.d_2 listener) {
        final ListenerHolder holder = this.listenerHolder;
        synchronized (holder) {
            ListenerHolder.logger.logInfo("registerListener");
            holder.listeners.add(listener);
        }
        final ListenerRegistry registry = this.registry;
        final boolean registered;
        synchronized (registry) {
            registered = (registry.receiver != null);
        }
        synchronized (registry) {
            registry.logger.logInfo("registerListener");
            registry.listeners.add(listener);
            registry.update();
        }
        if (!registered) {
            ((Executor) this.executorFactory.get()).execute(new ManagerRunnable(this, 0));
        }
    }

    public final void removeListener(final com.unity3d.player.d_2 listener) {
        final ListenerHolder holder = this.listenerHolder;
        synchronized (holder) {
            ListenerHolder.logger.logInfo("unregisterListener");
            // The null check comes after the log line but before any removal, so a null listener
            // is logged, throws NullPointerException and leaves both stores unchanged.
            if (listener == null) {
                throw new NullPointerException("Unregistered Asset Pack listener should not be null.");
            }
            holder.listeners.remove(listener);
        }
        final ListenerRegistry registry = this.registry;
        synchronized (registry) {
            registry.logger.logInfo("unregisterListener");
            registry.listeners.remove(listener);
            registry.update();
        }
    }

    static {
        logger = new LoggingRequest("AssetPackManager", 0);
    }
}
