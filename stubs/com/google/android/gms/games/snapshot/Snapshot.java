// Stand-in for Google Play Games' saved game interface.
package com.google.android.gms.games.snapshot;

public interface Snapshot {
    SnapshotMetadata getMetadata();
    SnapshotContents getSnapshotContents();
}
