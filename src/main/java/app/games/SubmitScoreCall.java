/*
 * Submits a tagged score for one leaderboard and returns a Task. It goes through
 * GoogleApi.doWrite, so it is queued as a write, not a read. The leaderboard id, score and tag
 * follow a callback binder in a one-way transaction.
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

// Tagged score submission (write key 6700, transaction 5031); the submission result comes back through the callback binder.
public final class SubmitScoreCall implements GamesApiCall {
    private final String id;
    private final long score;
    private final String tag;

    public SubmitScoreCall(String id, long score, String tag) {
        this.id = id;
        this.score = score;
        this.tag = tag;
    }

    public Task execute(GoogleApi api) {
        return api.doWrite(TaskApiCall.builder().run((client, tcs) -> {
            TaskCompletionSource source = (TaskCompletionSource) tcs;
            try {
                GameServiceProxy service = (GameServiceProxy) ((GamesClient) client).getService();
                Parcel parcel = service.obtainParcel();
                // The binder gets code 4 here, where the score reads use 3.
                parcel.writeStrongBinder(new TaskResultBinder(source, 4));
                parcel.writeString(id);
                // The score is sent as a 64-bit long. A null tag is written by writeString as null
                // and reads back as null.
                parcel.writeLong(score);
                parcel.writeString(tag);
                service.transactNoReply(5031, parcel);
            } catch (SecurityException e) {
                // A SecurityException from getService or the transaction is handed with source to
                // GamesStatusUtils.zza instead of escaping.
                GamesStatusUtils.zza(source, e);
            }
        }).setMethodKey(6700).build());
    }
}
