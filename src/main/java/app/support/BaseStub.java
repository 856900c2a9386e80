/*
 * Base for incoming binder callbacks. It checks the interface token and hands call codes to
 * dispatchTransaction, which each subclass implements.
 */
package app.support;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BaseStub extends Binder {
    public BaseStub(String descriptor, int code) {
        attachInterface(null, descriptor);
    }

    public abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply) throws RemoteException;

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above the call range are the binder's own (ping, dump, interface query).
        if (code > LAST_CALL_TRANSACTION) {
            // These codes bypass the token check and dispatchTransaction.
            return super.onTransact(code, data, reply, flags);
        }
        // enforceInterface throws SecurityException if the caller's token differs, so
        // dispatchTransaction always starts reading just past the token.
        data.enforceInterface(getInterfaceDescriptor());
        return dispatchTransaction(code, data, reply);
    }
}
