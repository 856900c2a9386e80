/*
 * Binder proxy for the exposure notification service interface.
 */
package nearby;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.support.ServiceProxy;

public class ExposureNotificationServiceProxy extends ServiceProxy {
    public ExposureNotificationServiceProxy(IBinder remote) {
        super(remote, "nearby.IExposureNotificationService", 0);
    }

    /**
     * Sends a one-way transaction and turns any RemoteException into an unchecked
     * RuntimeException, so callers need no throws clause.
     */
    public void transactOneWay(int code, Parcel data) {
        try {
            transactOneway(code, data);
        } catch (RemoteException e) {
            throw e.rethrowAsRuntimeException();
        }
    }
}
