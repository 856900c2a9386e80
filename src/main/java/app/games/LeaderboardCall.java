/*
 * Builds a Games read call about one leaderboard and returns a Task for it. By kind, it either
 * runs a transaction that answers with an Intent in the reply or sends a one-way transaction whose
 * answer comes later on a callback binder. The work runs inside a TaskApiCall lambda that
 * GoogleApi gives the connected GamesClient. The returned Task completes when the
 * TaskCompletionSource is set, either directly or by the binder.
 */
package app.games;

import android.content.Intent;
import android.os.Parcel;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.games.GamesStatusUtils;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import gamesclient.GamesClient;
import gamesclient.TaskResultBinder;

/**
 * Kind 0: one leaderboard's UI Intent (read key 6711, transaction 9020, Intent in the reply).
 * Kind 3: the current player's score on it (read key 6704, transaction 8010, result through the
 * callback binder).
 */
public final class LeaderboardCall implements GamesApiCall {
    private final String id;
    private final int timeSpan;
    private final int collection;
    private final int kind;

    public LeaderboardCall(String id, int timeSpan, int collection, int kind) {
        this.id = id;
        this.timeSpan = timeSpan;
        this.collection = collection;
        this.kind = kind;
    }

    /**
     * The method key follows the same kind test as the body: kind 0 gives 6711, and every other
     * kind gives 6704.
     */
    public Task execute(GoogleApi api) {
        return api.doRead(TaskApiCall.builder().run((client, tcs) -> {
            TaskCompletionSource source = (TaskCompletionSource) tcs;
            GameServiceProxy service = (GameServiceProxy) ((GamesClient) client).getService();
            // Parcels are positional, so the fields written below must stay in the order the
            // service reads them.
            Parcel parcel = service.obtainParcel();
            // Only kind 0 takes this reply path; every other kind, not just 3, falls through to
            // the callback path.
            if (kind == 0) {
                parcel.writeString(id);
                parcel.writeInt(timeSpan);
                parcel.writeInt(collection);
                Parcel reply = service.transact(9020, parcel);
                // The reply begins with a presence int, so a 0 there makes the Task's result a
                // null Intent.
                Intent intent = (Intent) ParcelUtils.readParcelable(reply, Intent.CREATOR);
                reply.recycle();
                source.setResult(intent);
                return;
            }
            try {
                // The binder gets code 3 and holds source, so the Task stays pending until the
                // service calls back.
                parcel.writeStrongBinder(new TaskResultBinder(source, 3));
                parcel.writeString(id);
                parcel.writeInt(timeSpan);
                parcel.writeInt(collection);
                service.transactNoReply(8010, parcel);
            } catch (SecurityException e) {
                // A SecurityException is handed with source to GamesStatusUtils.zza instead of
                // leaving the lambda.
                GamesStatusUtils.zza(source, e);
            }
        }).setMethodKey(kind == 0 ? 6711 : 6704).build());
    }
}
