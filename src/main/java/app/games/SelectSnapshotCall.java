/*
 * Asks the games service for an Intent, given a title, two flags and a maximum count, and
 * completes the task with that Intent. execute submits a fresh copy through doRead with method key
 * 6719. accept makes a blocking transaction 12001 and reads the Intent from the reply. Unlike the
 * delete and update calls, it passes no callback binder and catches no SecurityException.
 */
package app.games;

import android.content.Intent;
import android.os.Parcel;

import app.support.ServiceProxy;

import gamesclient.GamesClient;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class SelectSnapshotCall implements RemoteCall, GamesApiCall {
    public final String title;
    public final boolean allowAdd;
    public final boolean allowDelete;
    public final int maxSnapshots;

    public SelectSnapshotCall(String title, boolean allowAdd, boolean allowDelete, int maxSnapshots) {
        this.title = title;
        this.allowAdd = allowAdd;
        this.allowDelete = allowDelete;
        this.maxSnapshots = maxSnapshots;
    }

    public final Task execute(GoogleApi googleApi) {
        return googleApi.doRead(TaskApiCall.builder().run(new SelectSnapshotCall(this.title, this.allowAdd, this.allowDelete, this.maxSnapshots)).setMethodKey(6719).build());
    }

    public final void accept(Object client, Object completion) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) completion;
        ServiceProxy service = (GameServiceProxy) ((GamesClient) client).getService();
        Parcel parcel = service.obtainParcel();
        parcel.writeString(this.title);
        // Booleans are sent as ints; allowAdd true and allowDelete false go out as 1 then 0.
        parcel.writeInt(this.allowAdd ? 1 : 0);
        parcel.writeInt(this.allowDelete ? 1 : 0);
        // The service reads title, allowAdd, allowDelete and maxSnapshots by position, so this
        // order must stay fixed.
        parcel.writeInt(this.maxSnapshots);
        Parcel reply = service.transact(12001, parcel);
        Intent intent = (Intent) ParcelUtils.readParcelable(reply, Intent.CREATOR);
        // The reply is recycled only after the Intent has been read out of it.
        reply.recycle();
        taskCompletionSource.setResult(intent);
    }
}
