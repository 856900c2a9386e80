/*
 * Runnable that forwards an update parcelable to the measurement service as a one-way Binder call
 * on the target's service binder. The target must be a ServiceClient and the update must be
 * Parcelable, or the casts in run throw ClassCastException.
 */
package assetpacks;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import app.games.ParcelUtils;
import app.support.ServiceProxy;

import measurement.ServiceClient;

public final class DeferredTask implements Runnable {
    private final int kind;
    private final Object target;
    private final Object metadata;
    private final Object update;

    public DeferredTask(int kind, Object target, Object metadata, Object update) {
        this.kind = kind;
        this.target = target;
        this.metadata = metadata;
        this.update = update;
    }

    // Kind 20 passes the upload status update to the measurement service; the app metadata holds
    // no fields here, so it adds nothing to the call.
    public void run() {
        ServiceProxy service = new ServiceProxy(((ServiceClient) target).service, "measurement.IMeasurementService", 0);
        Parcel data = service.obtainParcel();
        // The update is the only argument written after the interface token.
        ParcelUtils.writeParcelable(data, (Parcelable) update);
        try {
            // One-way, so run returns without waiting for the service; a RemoteException surfaces
            // as a RuntimeException.
            service.transactOneway(1, data);
        } catch (RemoteException e) {
            throw e.rethrowAsRuntimeException();
        }
    }
}
