/*
 * Requests events for the given ids as a read call: execute wraps a copy of the fields in a read
 * TaskApiCall, and accept sends them to the service along with a TaskResultBinder that holds the
 * completion source.
 */
package app.games;

import android.os.Parcel;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.games.GamesStatusUtils;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import gamesclient.TaskResultBinder;
import gamesclient.GamesClient;

/**
 * One class serves two roles: execute builds the Task, and accept runs on the connected client.
 */
public final class LoadEventsByIdsCall implements GamesApiCall, RemoteCall {

    public final boolean forceReload;
    public final String[] ids;

    public LoadEventsByIdsCall(boolean forceReload, String[] ids) {
        this.forceReload = forceReload;
        this.ids = ids;
    }

    @Override
    public Task execute(GoogleApi api) {
        return api.doRead(TaskApiCall.builder()
                .run(new LoadEventsByIdsCall(forceReload, ids))
                .setMethodKey(6728)
                .build());
    }

    @Override
    public void accept(Object client, Object completion) {
        GamesClient gamesClient = (GamesClient) client;
        TaskCompletionSource completionSource = (TaskCompletionSource) completion;
        gamesClient.session.ensureReady();
        try {
            GameServiceProxy service = (GameServiceProxy) gamesClient.getService();
            TaskResultBinder callback = new TaskResultBinder(completionSource, 9);
            Parcel parcel = service.obtainParcel();
            // Fields go into the parcel in a fixed order, callback binder, reload flag as 1 or 0,
            // then the id array, and the receiving side reads them in that order.
            parcel.writeStrongBinder(callback);
            parcel.writeInt(forceReload ? 1 : 0);
            parcel.writeStringArray(ids);
            service.transact(12031, parcel);
        } catch (SecurityException e) {
            // Unlike ConstraintsTracker.accept, a SecurityException is handed with the completion
            // source to GamesStatusUtils.zza; on success nothing here completes the task, the
            // source is only passed to the callback binder.
            GamesStatusUtils.zza(completionSource, e);
        }
    }
}
