/*
 * Runs one of two service-connection steps as a CompletableTask, chosen by kind: a keep-alive call
 * to the asset module service, or finishing a bind once the binder arrives. The keep-alive path
 * writes the package name and an option bundle into a parcel and sends a one-way transaction; the
 * reply reaches a ServiceCallback that holds the second completion source. The bind path turns the
 * binder into a service interface and stores it on the ServiceConnector. It then registers for
 * binder death, clears the binding flag and runs the tasks queued on the connector.
 */
package assetpacks;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.support.AssetModuleService;
import app.support.AssetModuleServiceProxy;
import app.support.ServiceProxy;
import app.support.BindingConnection;
import app.support.CompletableTask;
import app.support.LoggingRequest;
import app.support.ServiceConnector;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;

public final class ServiceConnectionTask extends CompletableTask {
    public final int kind;
    public final Object argument;
    /**
     * Either the RemotePackService making the keep-alive call or the BindingConnection whose
     * connector receives the binder.
     */
    public final Object outer;

    public ServiceConnectionTask(final RemotePackService outer, final TaskCompletionSource source, final TaskCompletionSource source2) {
        // The first source goes to the base task; the second, kept in argument, is handed to the
        // callback that receives the service reply.
        super(source);
        this.kind = 0;
        this.argument = source2;
        this.outer = outer;
    }

    public ServiceConnectionTask(final BindingConnection connection, final IBinder binder) {
        super();
        this.kind = 1;
        this.argument = binder;
        this.outer = connection;
    }

    @Override
    public final void doWork() {
        final Object outer = this.outer;
        final Object argument = this.argument;
        // Index used only by the pending-task loop in the bind branch.
        int i = 0;
        switch (this.kind) {
            case 0: {
                final RemotePackService packService = (RemotePackService) outer;
                try {
                    final AssetModuleService module = packService.connector.service;
                    final String packageName = packService.packageName;
                    final Bundle options = RemotePackService.createOptions();
                    final ServiceCallback callback = new ServiceCallback(packService, (TaskCompletionSource) argument, 1);
                    final ServiceProxy proxy = (AssetModuleServiceProxy) module;
                    final Parcel parcel = proxy.obtainParcel();
                    parcel.writeString(packageName);
                    // The 1 written before the bundle marks a non-null parcelable, the layout that
                    // AIDL-generated code reads back before unparcelling it.
                    parcel.writeInt(1);
                    options.writeToParcel(parcel, 0);
                    parcel.writeStrongBinder(callback);
                    // Transaction code 10 is sent one-way, so the call returns without waiting;
                    // any reply arrives through the callback binder.
                    proxy.transactOneway(10, parcel);
                } catch (RemoteException ex) {
                    // A RemoteException is only logged; this branch does not complete either task
                    // source itself.
                    RemotePackService.logger.logErrorWithException(ex, "keepAlive");
                }
                return;
            }
            default: {
                final ServiceConnector connector = (ServiceConnector) ((BindingConnection) outer).connector;
                final IBinder binder = (IBinder) argument;
                final AssetModuleService service;
                if (binder == null) {
                    service = null;
                } else {
                    // queryLocalInterface returns the local object when the service lives in the
                    // same process; otherwise calls go through a new proxy over the binder.
                    final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.play.core.assetpacks.protocol.IAssetModuleService");
                    if (queryLocalInterface instanceof AssetModuleService) {
                        service = (AssetModuleService) queryLocalInterface;
                    } else {
                        service = new AssetModuleServiceProxy(binder, "com.google.android.play.core.assetpacks.protocol.IAssetModuleService", 0);
                    }
                }
                connector.service = service;
                final LoggingRequest logger = connector.logger;
                logger.logInfo("linkToDeath");
                try {
                    connector.service.asBinder().linkToDeath(connector.deathRecipient, 0);
                } catch (RemoteException ex2) {
                    logger.logErrorWithException(ex2, "linkToDeath failed");
                }
                connector.binding = false;
                final ArrayList pending = connector.pendingTasks;
                // The count is read once, so only tasks queued before the loop runs are executed
                // here; the clear that follows then empties the whole list.
                final int size = pending.size();
                while (i < size) {
                    final Object task = pending.get(i);
                    i++;
                    ((Runnable) task).run();
                }
                connector.pendingTasks.clear();
                return;
            }
        }
    }
}
