/*
 * Deletes one saved snapshot through the games service. execute wraps a fresh copy of this call in
 * a TaskApiCall with method key 6724 and submits it through doWrite. When the framework later runs
 * accept with the client and a TaskCompletionSource, accept sends a TaskResultBinder callback and
 * the snapshot id on one-way transaction 12020, so the task completes only through that callback.
 * A SecurityException raised while getting the service or transacting goes to GamesStatusUtils.zza
 * with the completion source.
 */
package app.games;

import android.os.Parcel;

import app.support.ServiceProxy;

import gamesclient.GamesClient;
import gamesclient.TaskResultBinder;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.games.GamesStatusUtils;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class DeleteSnapshotCall implements GamesApiCall, RemoteCall {
    public final SnapshotMetadata snapshotMetadata;

    public DeleteSnapshotCall(SnapshotMetadata snapshotMetadata) {
        this.snapshotMetadata = snapshotMetadata;
    }

    public final Task execute(GoogleApi googleApi) {
        return googleApi.doWrite(TaskApiCall.builder().run(new DeleteSnapshotCall(this.snapshotMetadata)).setMethodKey(6724).build());
    }

    public final void accept(Object client, Object completion) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) completion;
        GamesClient gamesClient = (GamesClient) client;
        // The id is read before the try block, so a null snapshotMetadata throws outside the
        // SecurityException handler.
        String snapshotId = this.snapshotMetadata.getSnapshotId();
        gamesClient.getClass();
        try {
            ServiceProxy service = (GameServiceProxy) gamesClient.getService();
            TaskResultBinder callback = new TaskResultBinder(taskCompletionSource, 8);
            Parcel parcel = service.obtainParcel();
            // The service reads by position: callback binder first, then the id string.
            parcel.writeStrongBinder(callback);
            parcel.writeString(snapshotId);
            // No reply parcel comes back.
            service.transactNoReply(12020, parcel);
        } catch (SecurityException e) {
            GamesStatusUtils.zza(taskCompletionSource, e);
        }
    }
}
