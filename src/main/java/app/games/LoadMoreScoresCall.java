/*
 * Builds a Games read call for another page of scores relative to a LeaderboardScoreBuffer already
 * loaded. The call sends the buffer's board id and its start and end bounds, then the page size
 * and direction, in a one-way transaction. A TaskResultBinder placed first in the parcel later
 * completes the returned Task.
 */
package app.games;

import android.os.Parcel;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.games.GamesStatusUtils;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import gamesclient.GamesClient;
import gamesclient.TaskResultBinder;

/**
 * Next or previous page of an earlier score load (read key 6707, transaction 5021): the service
 * pages on the buffer's board from where the buffer ends, or back from where it starts.
 */
public final class LoadMoreScoresCall implements GamesApiCall {
    private final LeaderboardScoreBuffer buffer;
    private final int maxResults;
    private final int pageDirection;

    public LoadMoreScoresCall(LeaderboardScoreBuffer buffer, int maxResults, int pageDirection) {
        this.buffer = buffer;
        this.maxResults = maxResults;
        this.pageDirection = pageDirection;
    }

    public Task execute(GoogleApi api) {
        return api.doRead(TaskApiCall.builder().run((client, tcs) -> {
            TaskCompletionSource source = (TaskCompletionSource) tcs;
            // The whole body, including getService, sits inside the try, so a SecurityException at
            // any step is handed with source to GamesStatusUtils.zza.
            try {
                GameServiceProxy service = (GameServiceProxy) ((GamesClient) client).getService();
                Parcel parcel = service.obtainParcel();
                // The callback binder goes ahead of the arguments, matching the positional order
                // the service reads, with code 3 like the other score reads.
                parcel.writeStrongBinder(new TaskResultBinder(source, 3));
                parcel.writeString(buffer.leaderboardId);
                // Both bounds come from the buffer as it stands now, so the page is computed from
                // what it currently holds.
                parcel.writeInt(buffer.start);
                parcel.writeInt(buffer.end);
                // maxResults and pageDirection are sent unchanged, with no range check on this
                // side.
                parcel.writeInt(maxResults);
                parcel.writeInt(pageDirection);
                service.transactNoReply(5021, parcel);
            } catch (SecurityException e) {
                GamesStatusUtils.zza(source, e);
            }
        }).setMethodKey(6707).build());
    }
}
