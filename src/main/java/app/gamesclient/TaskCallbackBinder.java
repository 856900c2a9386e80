/*
 * Incoming binder callback that ends a snapshot Task. It reads a nullable Status and a nullable
 * DataHolder from the call. It then either fails the Task with an ApiException or sets the holder
 * as its result.
 */
package app.gamesclient;

import android.os.Parcel;

import app.games.ParcelUtils;
import app.support.BaseStub;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Snapshot open / resolve callback: [Status, DataHolder]. The holder has one row for the opened
 * snapshot, or two (server and local version) for a conflict the caller must resolve.
 */
public final class TaskCallbackBinder extends BaseStub {
    private final TaskCompletionSource source;

    public TaskCallbackBinder(TaskCompletionSource source) {
        super("com.google.android.gms.games.internal.IGamesCallbacks", 3);
        this.source = source;
    }

    public boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        // Status is read before the holder, matching the order the service writes them.
        Status status = (Status) ParcelUtils.readParcelable(data, Status.CREATOR);
        DataHolder holder = (DataHolder) ParcelUtils.readParcelable(data, DataHolder.CREATOR);
        // A null status counts as success, so the holder, even a null one, becomes the result.
        if (status != null && !status.isSuccess()) {
            // trySet is used instead of set, so a repeat callback on an already completed source
            // is ignored instead of throwing.
            source.trySetException(new ApiException(status));
        } else {
            source.trySetResult(holder);
        }
        // Every call code that reaches here is accepted; BaseStub has already passed codes above
        // the call range to Binder.
        return true;
    }
}
