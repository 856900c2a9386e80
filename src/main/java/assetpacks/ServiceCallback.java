/*
 * Binder object that the service calls back on; any call transaction settles the waiting task from
 * the Bundle it carries. Only the first reply counts, because trySet calls on a completed source
 * are ignored.
 */
package assetpacks;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import com.google.android.gms.tasks.TaskCompletionSource;

// The service's reply to a call: each incoming call carries an optional Bundle that settles the task.
public class ServiceCallback extends Binder {
    private final TaskCompletionSource source;

    public ServiceCallback(RemotePackService service, TaskCompletionSource source, int kind) {
        this.source = source;
        // Records the descriptor that enforceInterface checks incoming calls against.
        attachInterface(null, "com.google.android.play.core.assetpacks.protocol.IAssetModuleServiceCallback");
    }

    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes outside the call range, such as the interface query, get the default Binder
        // handling.
        if (code < FIRST_CALL_TRANSACTION || code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(getInterfaceDescriptor());
        // A leading 0 means no Bundle follows, and the task then succeeds with a null result.
        Bundle bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
        int error = bundle == null ? 0 : bundle.getInt("error_code");
        // For example, error_code 5 fails the task with "Asset pack service error 5".
        if (error != 0) {
            source.trySetException(new RemoteException("Asset pack service error " + error));
        } else {
            source.trySetResult(bundle);
        }
        return true;
    }
}
