/*
 * Client side of a Binder interface. Each call gets a parcel stamped with the interface descriptor
 * and fills it. The parcel is then sent either as a blocking call whose reply is checked for a
 * remote exception, or one-way with no reply. Every send method recycles the data parcel, so
 * callers must not touch it afterwards.
 */
package app.support;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class ServiceProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    public ServiceProxy(IBinder remote, String descriptor, int code) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public IBinder asBinder() {
        return remote;
    }

    public Parcel obtainParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    // The caller reads and recycles the returned reply.
    public Parcel transact(int code, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            // Flags 0 makes this call block until the remote side replies.
            remote.transact(code, data, reply, 0);
            // Rethrows an exception that the remote side wrote into the reply, before the caller
            // reads any result.
            reply.readException();
            return reply;
        } catch (RemoteException e) {
            // Only the failure paths recycle the reply; on success it belongs to the caller.
            reply.recycle();
            throw e.rethrowAsRuntimeException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    public void transactNoReply(int code, Parcel data) {
        transact(code, data).recycle();
    }

    public void transactOneway(int code, Parcel data) throws RemoteException {
        try {
            // FLAG_ONEWAY returns without waiting and gives no reply parcel, so errors raised by
            // the remote code are not reported back here.
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
