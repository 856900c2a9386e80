// Stand-in for Google Play Games' saved game contents interface.
package com.google.android.gms.games.snapshot;

import contents.SnapshotData;

public interface SnapshotContents {
    boolean isClosed();
    SnapshotData zza();
    void zzb();
}
