/*
 * Implements the snapshots client by turning each call into a request object run through the
 * shared ApiExecutor. The open overloads all funnel into open(String, boolean, int), which builds
 * a GamesRemoteCall. The two-argument resolveConflict rebuilds its parameters from a Snapshot and
 * forwards to the four-argument form, which builds an UpdateSnapshotCall. getMaxCoverImageSize and
 * getMaxDataSize reuse shared GamesTaskOperation constants instead of new objects.
 */
package app.games;

import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotContents;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.tasks.Task;

import app.multi.TaskDispatcher;
import com.google.firebase.LoadCall;

public final class SnapshotsClientImpl implements SnapshotsClient {

    public final ApiExecutor api;

    public SnapshotsClientImpl(ApiExecutor api) {
        this.api = api;
    }

    @Override
    public final Task commitAndClose(Snapshot snapshot, SnapshotMetadataChange snapshotMetadataChange) {
        return api.execute(new TaskDispatcher(9, snapshot, snapshotMetadataChange));
    }

    @Override
    public final Task delete(SnapshotMetadata snapshotMetadata) {
        return api.execute(new DeleteSnapshotCall(snapshotMetadata));
    }

    @Override
    public final Task discardAndClose(Snapshot snapshot) {
        return api.execute(new DiscardSnapshotCall(snapshot));
    }

    @Override
    public final Task getMaxCoverImageSize() {
        return api.execute(GamesTaskOperation.LOAD_MAX_COVER_IMAGE_SIZE);
    }

    @Override
    public final Task getMaxDataSize() {
        return api.execute(GamesTaskOperation.LOAD_MAX_DATA_SIZE);
    }

    @Override
    public final Task getSelectSnapshotIntent(String title, boolean allowAddButton, boolean allowDelete, int maxSnapshots) {
        return api.execute(new SelectSnapshotCall(title, allowAddButton, allowDelete, maxSnapshots));
    }

    @Override
    public final Task load(boolean forceReload) {
        return api.execute(new LoadCall(forceReload, 16));
    }

    @Override
    public final Task open(String fileName, boolean createIfNotFound, int conflictPolicy) {
        // The last argument 3 is a fixed value that every open path passes to GamesRemoteCall.
        return api.execute(new GamesRemoteCall(fileName, createIfNotFound, conflictPolicy, 3));
    }

    @Override
    public final Task resolveConflict(String conflictId, Snapshot snapshot) {
        // Copies the snapshot's current metadata into a change builder, so the resolved version
        // keeps the existing metadata, and sends it with the snapshot's own id and contents.
        SnapshotMetadata snapshotMetadata = snapshot.getMetadata();
        SnapshotMetadataChange.Builder builder = new SnapshotMetadataChange.Builder();
        builder.fromMetadata(snapshotMetadata);
        return resolveConflict(
                conflictId,
                snapshotMetadata.getSnapshotId(),
                builder.build(),
                snapshot.getSnapshotContents()
        );
    }

    @Override
    public final Task open(SnapshotMetadata snapshotMetadata, int conflictPolicy) {
        // Opening by metadata uses its unique name and never creates a missing snapshot.
        return open(snapshotMetadata.getUniqueName(), false, conflictPolicy);
    }

    @Override
    public final Task open(String fileName, boolean createIfNotFound) {
        // -1 is passed wherever the caller gives no conflict policy, here and in the metadata-only
        // overload.
        return open(fileName, createIfNotFound, -1);
    }

    @Override
    public final Task open(SnapshotMetadata snapshotMetadata) {
        return open(snapshotMetadata.getUniqueName(), false, -1);
    }

    @Override
    public final Task resolveConflict(String conflictId, String snapshotId, SnapshotMetadataChange snapshotMetadataChange, SnapshotContents snapshotContents) {
        return api.execute(new UpdateSnapshotCall(conflictId, snapshotId, snapshotMetadataChange, snapshotContents));
    }
}
