// Stand-in for Google Play Games' saved game metadata interface.
package com.google.android.gms.games.snapshot;

public interface SnapshotMetadata {
    String getSnapshotId();
    String getUniqueName();
}
