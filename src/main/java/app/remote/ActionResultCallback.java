/*
 * Binder that the remote service calls back to end a Task. Transaction 1 carries a nullable
 * Status, which TaskUtil.setResultOrApiException turns into the Task's result or an ApiException.
 */
package app.remote;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import app.games.ParcelUtils;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

// The service replies with transaction 1 carrying the Status of the named call.
public class ActionResultCallback extends Binder {
    private final TaskCompletionSource source;

    public ActionResultCallback(TaskCompletionSource source) {
        this.source = source;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Any other code, including the binder's built-in ones, goes to Binder's default handling.
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        // Checks the caller's interface token first; a mismatch throws SecurityException before
        // the Status is read.
        data.enforceInterface("app.remote.IResultCallback");
        TaskUtil.setResultOrApiException((Status) ParcelUtils.readParcelable(data, Status.CREATOR), source);
        return true;
    }
}
