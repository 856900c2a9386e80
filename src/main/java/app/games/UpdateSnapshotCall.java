/*
 * Commits changed snapshot contents and metadata to the games service. execute submits a fresh
 * copy through doWrite. accept first requires the contents to be open, then gives any bitmap
 * teleporter on the metadata change the app cache directory, then takes the contents' data and
 * calls zzb on the contents before the parcel is built. When the cache directory is null, accept
 * reports it through Failures.reportNull and returns without any transaction. A SecurityException
 * goes to GamesStatusUtils.zza.
 */
package app.games;

import android.os.Parcel;

import app.support.ServiceProxy;

import app.gamesclient.TaskCallbackBinder;
import gamesclient.GamesClient;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.common.internal.n0_2;
import com.google.android.gms.games.GamesStatusUtils;
import com.google.android.gms.games.snapshot.SnapshotContents;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.games.snapshot.SnapshotMetadataChangeEntity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;

import contents.SnapshotData;
import errors.Failures;

/**
 * Write call with method key 6725 that sends conflict id, snapshot id, metadata change and
 * contents together. The result arrives through a CommitCallback, not a reply parcel.
 */
public final class UpdateSnapshotCall implements GamesApiCall, RemoteCall {
    /**
     * conflictId is written ahead of snapshotId, and the service tells the two strings apart only
     * by position.
     */
    public final String conflictId;
    public final String snapshotId;
    public final SnapshotMetadataChange metadataChange;
    public final SnapshotContents contents;

    public UpdateSnapshotCall(String conflictId, String snapshotId, SnapshotMetadataChange snapshotMetadataChange, SnapshotContents snapshotContents) {
        this.conflictId = conflictId;
        this.snapshotId = snapshotId;
        this.metadataChange = snapshotMetadataChange;
        this.contents = snapshotContents;
    }

    public final Task execute(GoogleApi googleApi) {
        return googleApi.doWrite(TaskApiCall.builder().run(new UpdateSnapshotCall(this.conflictId, this.snapshotId, this.metadataChange, this.contents)).setMethodKey(6725).build());
    }

    public final void accept(Object client, Object completion) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) completion;
        GamesClient gamesClient = (GamesClient) client;
        gamesClient.getClass();
        SnapshotContents snapshotContents = this.contents;
        // This check comes before anything else reads from the contents.
        n0_2.k("SnapshotContents already closed", !snapshotContents.isClosed());
        SnapshotMetadataChange snapshotMetadataChange = this.metadataChange;
        BitmapTeleporter teleporter = snapshotMetadataChange.zza();
        // A null teleporter skips the cache-directory step entirely.
        if (teleporter != null) {
            File cacheDir = gamesClient.getContext().getCacheDir();
            if (cacheDir == null) {
                Failures.reportNull("Cannot set null temp directory");
                return;
            }
            // The directory is assigned before the entity carrying this teleporter is written
            // below.
            teleporter.f = cacheDir;
        }
        // The data is taken from the contents before zzb runs on them, and only this taken data is
        // sent.
        SnapshotData data = snapshotContents.zza();
        snapshotContents.zzb();
        try {
            ServiceProxy service = (GameServiceProxy) gamesClient.getService();
            TaskCallbackBinder callback = new TaskCallbackBinder(taskCompletionSource);
            // The cast requires the change to be a SnapshotMetadataChangeEntity; any other
            // implementation throws ClassCastException, which the catch below does not handle.
            SnapshotMetadataChangeEntity entity = (SnapshotMetadataChangeEntity) snapshotMetadataChange;
            Parcel parcel = service.obtainParcel();
            // Wire order is callback, conflict id, snapshot id, metadata entity, then data, read by
            // position on the service side.
            parcel.writeStrongBinder(callback);
            parcel.writeString(this.conflictId);
            parcel.writeString(this.snapshotId);
            ParcelUtils.writeParcelable(parcel, entity);
            ParcelUtils.writeParcelable(parcel, data);
            // One-way transaction: the outcome reaches the task only through the
            // TaskCallbackBinder.
            service.transactNoReply(12033, parcel);
        } catch (SecurityException e) {
            // Only SecurityException is caught here; other exceptions propagate to the caller of
            // accept.
            GamesStatusUtils.zza(taskCompletionSource, e);
        }
    }
}
