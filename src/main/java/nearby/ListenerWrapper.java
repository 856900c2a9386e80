/*
 * Turns each incoming transaction into an onEndpointFound call on the app's
 * EndpointDiscoveryCallback, delivered through the ListenerHolder.
 */
package nearby;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.nearby.connection.EndpointDiscoveryCallback;

// Binder handed to the service for the app's listener; the client keeps it while it is registered.
// The service reports each endpoint it finds: endpoint id, then name.
public final class ListenerWrapper extends Binder {
    private final ListenerHolder holder;

    public ListenerWrapper(ListenerHolder holder) {
        this.holder = holder;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // The transaction code is not checked; any transaction with the right interface token is
        // read as an endpoint report.
        data.enforceInterface("nearby.IEndpointListener");
        // The two strings are read in the order the service writes them; swapping these lines
        // would swap id and name.
        String endpointId = data.readString();
        String name = data.readString();
        // The values are copied into locals first, because the Parcel can be recycled once
        // onTransact returns while the notification may run later.
        holder.notifyListener(listener -> ((EndpointDiscoveryCallback) listener).onEndpointFound(endpointId, name));
        return true;
    }
}
