/*
 * Talks to the Play Store's asset-module service for fetch and state requests. call builds the
 * request Bundle and wraps the one-way send in a Runnable. If the connector already holds the
 * service, the Runnable runs at once; otherwise it is queued and a single bind starts. Each send
 * carries a ServiceCallback that completes the task's source. The continuation passed in then
 * turns the resulting Bundle into the caller's value.
 */
package assetpacks;

import android.app.ActivityThread;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import app.support.BindingConnection;
import app.support.LoggingRequest;
import app.support.ServiceConnector;
import app.support.ServiceProxy;
import com.google.android.gms.internal.play_billing.v1_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RemotePackService implements PackService {
    public static final LoggingRequest logger = new LoggingRequest("AssetPackServiceImpl", 0);
    public final ServiceConnector connector = new ServiceConnector();
    public final String packageName = ActivityThread.currentPackageName();
    // Hands the asset-module service binder to the connector once the Play Store connects it.
    public final BindingConnection connection = new BindingConnection();
    public final PackFileStore fileStore;
    public final UpdateDispatcher dispatcher;

    public RemotePackService(PackFileStore fileStore, UpdateDispatcher dispatcher) {
        this.fileStore = fileStore;
        this.dispatcher = dispatcher;
        connection.connector = connector;
    }

    // The client sends no options of its own with the call.
    public static Bundle createOptions() {
        return new Bundle();
    }

    // tx 2 asks the service to fetch the packs, tx 3 only reports their states.
    public Task fetch(List packNames, HashMap versions) {
        // fetch parses the result here with a kind-3 StateFunction, while getStates relies on the
        // caller's continuation.
        return call(2, packNames, versions, task -> PackStatesSnapshot.fromBundle((Bundle) task.getResult(), fileStore, dispatcher, new functions.StateFunction(3)));
    }

    public Task getStates(List packNames, callbacks.StatesCallback callback, HashMap versions) {
        return call(3, packNames, versions, callback);
    }

    /**
     * code is the transaction number; result maps the completed Bundle task to the value the
     * caller receives.
     */
    private Task call(int code, List packNames, HashMap versions, Continuation result) {
        TaskCompletionSource source = new TaskCompletionSource();
        Bundle request = new Bundle();
        // The names are copied into an ArrayList because putStringArrayList takes only that type.
        request.putStringArrayList("pack_names", new ArrayList(packNames));
        for (Object name : packNames) {
            if (versions.get(name) != null) {
                // Versions may be any Number and are sent as long, so an Integer 7 goes out as 7L;
                // a pack with no entry gets no version key.
                request.putLong(v1_2.a("pack_version", (String) name), ((Number) versions.get(name)).longValue());
            }
        }
        Runnable send = () -> {
            try {
                // Read when the Runnable runs, not when it is built, so a queued send sees the
                // service that was set after binding.
                ServiceProxy proxy = (ServiceProxy) connector.service;
                Parcel parcel = proxy.obtainParcel();
                parcel.writeString(packageName);
                // A 1 marks that a non-null Bundle follows, the usual Binder encoding for an
                // optional parcelable.
                parcel.writeInt(1);
                request.writeToParcel(parcel, 0);
                // Each call gets its own callback bound to its own source, so one reply can't
                // complete another request.
                parcel.writeStrongBinder(new ServiceCallback(this, source, 0));
                proxy.transactOneway(code, parcel);
            } catch (RemoteException e) {
                logger.logErrorWithException(e, "getPackStates");
                // A failed send fails the task at once instead of leaving it waiting for a
                // callback that never comes.
                source.trySetException(e);
            }
        };
        // Holding the connector's lock makes the service check, the bind and the enqueue one step
        // for concurrent calls.
        synchronized (connector) {
            if (connector.service == null) {
                if (!connector.binding) {
                    // Only the first waiting call binds; later ones queue behind the same binding.
                    Intent intent = new Intent("com.google.android.play.core.assetmoduleservice.BindAssetModuleService").setPackage("com.android.vending");
                    ActivityThread.currentApplication().bindService(intent, connection, Context.BIND_AUTO_CREATE);
                }
                connector.binding = true;
                // Sent once the binding completes and ServiceConnectionTask drains the queue.
                connector.pendingTasks.add(send);
            } else {
                // With the service present, the send runs on the calling thread while the lock is
                // still held.
                send.run();
            }
        }
        // Runnable::run runs the continuation on whichever thread completes the source, which is
        // the binder thread when a reply arrives.
        return source.getTask().continueWith(Runnable::run, result);
    }
}
