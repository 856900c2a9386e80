/*
 * A binder stub that receives one games service result and completes a Play Services task with it,
 * reading the parcel in the way chosen by the kind fixed at construction.
 */
package gamesclient;

import android.os.Parcel;

import app.games.ParcelUtils;
import app.support.BaseStub;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * The service calls back with [Status, payload]. A failed status fails the task; otherwise kind
 * picks the payload: 5 (achievement update) none, 8 (snapshot delete) the deleted id, 3 (scores)
 * a LeaderboardScoreBuffer over the page, its board and where it ends, every other kind
 * (snapshots, player stats, achievements, events, leaderboard metadata) a DataHolder.
 */
public final class TaskResultBinder extends BaseStub {
    private final TaskCompletionSource source;
    private final int kind;

    public TaskResultBinder(TaskCompletionSource source, int kind) {
        super("com.google.android.gms.games.internal.IGamesCallbacks", 3);
        this.source = source;
        this.kind = kind;
    }

    public boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        // Every reply starts with the Status. A null status counts as success, and the payload is
        // still read.
        Status status = (Status) ParcelUtils.readParcelable(data, Status.CREATOR);
        if (status != null && !status.isSuccess()) {
            // The trySet calls leave an already completed task unchanged, so a repeated callback
            // is ignored rather than throwing.
            source.trySetException(new ApiException(status));
            return true;
        }
        switch (kind) {
            case 5:
                source.trySetResult(null);
                break;
            case 8:
                source.trySetResult(data.readString());
                break;
            case 3:
                DataHolder rows = (DataHolder) ParcelUtils.readParcelable(data, DataHolder.CREATOR);
                // Java evaluates arguments left to right, so the parcel must hold the DataHolder,
                // then the string, then the two ints, in that order.
                source.trySetResult(new LeaderboardScoreBuffer(rows, data.readString(), data.readInt(), data.readInt()));
                break;
            default:
                source.trySetResult(ParcelUtils.readParcelable(data, DataHolder.CREATOR));
        }
        // Every transaction code is handled the same way and reported as handled.
        return true;
    }
}
