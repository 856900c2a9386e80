/*
 * Base for binder callbacks: it checks the interface token, reads the Status and hands it to the
 * subclass's onResult.
 */
package nearby;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import app.games.ParcelUtils;

import com.google.android.gms.common.api.Status;

// Binder the service calls back with transaction 1 carrying the Status of the request.
public abstract class StatusCallbackBase extends Binder {
    static final String DESCRIPTOR = "nearby.IStatusCallback";

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Other codes go to Binder's default handling, which covers system transactions such as
        // interface queries and returns false otherwise.
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        onResult((Status) ParcelUtils.readParcelable(data, Status.CREATOR));
        return true;
    }

    /**
     * Runs on the binder thread that received the transaction.
     */
    abstract void onResult(Status status);
}
