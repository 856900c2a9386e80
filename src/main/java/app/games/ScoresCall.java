/*
 * Builds a Games read call that loads a page of leaderboard scores, either top scores or scores
 * around the player, depending on kind. The board, time span, collection, page size and reload
 * flag go out in a one-way transaction behind a TaskResultBinder, which later completes the
 * returned Task. The method key uses the same kind test as the transaction, so kind 3 gives 6706
 * and anything else 6705.
 */
package app.games;

import android.os.Parcel;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.games.GamesStatusUtils;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import gamesclient.GamesClient;
import gamesclient.TaskResultBinder;

/**
 * Kind 2: top scores (read key 6705, transaction 5019). Kind 3: player-centered scores (read key
 * 6706, transaction 5020). The scores come back through the callback binder.
 */
public final class ScoresCall implements GamesApiCall {
    private final String id;
    private final int timeSpan;
    private final int collection;
    private final int maxResults;
    private final boolean forceReload;
    private final int kind;

    public ScoresCall(String id, int timeSpan, int collection, int maxResults, boolean forceReload, int kind) {
        this.id = id;
        this.timeSpan = timeSpan;
        this.collection = collection;
        this.maxResults = maxResults;
        this.forceReload = forceReload;
        this.kind = kind;
    }

    public Task execute(GoogleApi api) {
        return api.doRead(TaskApiCall.builder().run((client, tcs) -> {
            TaskCompletionSource source = (TaskCompletionSource) tcs;
            // Getting the service is inside the try too, so a SecurityException from any step goes
            // with source to GamesStatusUtils.zza.
            try {
                GameServiceProxy service = (GameServiceProxy) ((GamesClient) client).getService();
                Parcel parcel = service.obtainParcel();
                // Binder code 3 is used, as in the other score reads; the binder is written before
                // the arguments the service reads after it.
                parcel.writeStrongBinder(new TaskResultBinder(source, 3));
                parcel.writeString(id);
                parcel.writeInt(timeSpan);
                parcel.writeInt(collection);
                parcel.writeInt(maxResults);
                // The boolean travels as an int: 1 for forceReload, 0 otherwise.
                parcel.writeInt(forceReload ? 1 : 0);
                // Only kind 3 picks 5020; every other kind, not only 2, goes to 5019.
                service.transactNoReply(kind == 3 ? 5020 : 5019, parcel);
            } catch (SecurityException e) {
                GamesStatusUtils.zza(source, e);
            }
        }).setMethodKey(kind == 3 ? 6706 : 6705).build());
    }
}
