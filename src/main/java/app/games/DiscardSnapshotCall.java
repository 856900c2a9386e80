/*
 * Discards the contents of an open snapshot through the games service. execute wraps a copy of
 * this call in a write TaskApiCall for a GoogleApi. When the API runs it, accept receives the
 * connected GamesClient and a TaskCompletionSource, checks that the contents are still open, takes
 * their data and sends it in a one-way transaction. The one class serves as both the GamesApiCall
 * and the RemoteCall.
 */
package app.games;

import android.os.Parcel;

import app.support.ServiceProxy;

import gamesclient.GamesClient;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.n0_2;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotContents;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import contents.SnapshotData;

public final class DiscardSnapshotCall implements RemoteCall, GamesApiCall {
    /**
     * The snapshot whose contents are discarded. execute passes it to the copy it builds.
     */
    public final Snapshot snapshot;

    public DiscardSnapshotCall(Snapshot snapshot) {
        this.snapshot = snapshot;
    }

    /**
     * Wraps a fresh copy of this call as a write task with method key 6723; accept() then runs
     * against the connected client.
     */
    public final Task execute(GoogleApi googleApi) {
        return googleApi.doWrite(TaskApiCall.builder().run(new DiscardSnapshotCall(this.snapshot)).setMethodKey(6723).build());
    }

    public final void accept(Object client, Object completion) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) completion;
        GamesClient gamesClient = (GamesClient) client;
        SnapshotContents snapshotContents = this.snapshot.getSnapshotContents();
        // Discard needs contents that are not yet closed; this check runs before any data is taken
        // from them.
        n0_2.k("Snapshot already closed", !snapshotContents.isClosed());
        // The data is taken from the contents before zzb is called on them.
        SnapshotData data = snapshotContents.zza();
        snapshotContents.zzb();
        ServiceProxy service = (GameServiceProxy) gamesClient.getService();
        // The parcel from the service proxy carries only the snapshot data, written as a
        // parcelable.
        Parcel parcel = service.obtainParcel();
        ParcelUtils.writeParcelable(parcel, data);
        // One-way transaction 12019 reads no reply, so the task resolves with null as soon as the
        // parcel is sent, not when the service finishes.
        service.transactNoReply(12019, parcel);
        taskCompletionSource.setResult(null);
    }
}
