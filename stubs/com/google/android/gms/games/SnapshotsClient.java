// Stand-in for Google Play Games' saved games client interface.
package com.google.android.gms.games;

import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotContents;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.tasks.Task;

public interface SnapshotsClient {
    Task commitAndClose(Snapshot snapshot, SnapshotMetadataChange change);
    Task delete(SnapshotMetadata metadata);
    Task discardAndClose(Snapshot snapshot);
    Task getMaxCoverImageSize();
    Task getMaxDataSize();
    Task getSelectSnapshotIntent(String title, boolean allowAdd, boolean allowDelete, int maxSnapshots);
    Task load(boolean forceReload);
    Task open(String name, boolean create, int conflictPolicy);
    Task open(SnapshotMetadata metadata, int conflictPolicy);
    Task open(String name, boolean create);
    Task open(SnapshotMetadata metadata);
    Task resolveConflict(String conflictId, Snapshot snapshot);
    Task resolveConflict(String conflictId, String snapshotId, SnapshotMetadataChange change, SnapshotContents contents);
}
