// Stand-in for the Play services side of a binder service: the base of the in-process stand-in services.
package com.google.android.gms.common.api.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class ServiceHost extends Binder {
    private final String descriptor;

    protected ServiceHost(String descriptor) {
        this.descriptor = descriptor;
    }

    // Calls are served one at a time, so the services keep plain collections.
    @Override
    protected synchronized boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        data.enforceInterface(descriptor);
        serve(code, data);
        if (reply != null) {
            reply.writeNoException();
        }
        return true;
    }

    protected abstract void serve(int code, Parcel data) throws RemoteException;

    // Transaction 1 on the app's callback binder: interface token, Status, then any values.
    public static void answer(IBinder callback, String descriptor, Status status, Object... values) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeInterfaceToken(descriptor);
            parcel.writeInt(1);
            status.writeToParcel(parcel, 0);
            for (Object value : values) {
                parcel.writeValue(value);
            }
            callback.transact(1, parcel, null, IBinder.FLAG_ONEWAY);
        } finally {
            parcel.recycle();
        }
    }
}
