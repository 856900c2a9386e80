// Stand-in for Google Play Games' saved game metadata change.
package com.google.android.gms.games.snapshot;

import com.google.android.gms.common.data.BitmapTeleporter;

public abstract class SnapshotMetadataChange {
    public abstract BitmapTeleporter zza();

    public static final class Builder {
        // SnapshotMetadata exposes no description, played time or cover image, so there is nothing to carry over.
        public Builder fromMetadata(SnapshotMetadata metadata) {
            return this;
        }

        public SnapshotMetadataChange build() {
            return new SnapshotMetadataChangeEntity();
        }
    }
}
