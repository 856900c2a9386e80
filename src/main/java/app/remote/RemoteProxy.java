/*
 * Sends parcels to one remote binder under a fixed interface descriptor. Callers take a parcel
 * from obtainParcel, which already holds the token, and write their arguments. They then pass it
 * to transact or transactOneway. Both of those recycle the parcel, so it must not be used
 * afterwards.
 */
package app.remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

// Binder proxy base of the remote service. Failures surface unchecked, so callers need no
// RemoteException handling.
public class RemoteProxy {
    private final IBinder remote;
    private final String descriptor;

    public RemoteProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        // The token goes first so the receiving side's interface check passes before it reads the
        // arguments.
        data.writeInterfaceToken(descriptor);
        return data;
    }

    public void transact(int code, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            // readException rethrows an exception the remote side wrote into the reply, such as
            // SecurityException, on this thread.
            reply.readException();
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        } finally {
            // Both parcels are recycled even when the call throws.
            data.recycle();
            reply.recycle();
        }
    }

    public void transactOneway(int code, Parcel data) {
        try {
            // FLAG_ONEWAY returns without waiting, so no reply parcel or remote exception comes
            // back.
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        } finally {
            data.recycle();
        }
    }
}
