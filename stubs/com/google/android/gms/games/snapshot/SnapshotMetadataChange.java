// Stand-in for Google Play Games' saved game metadata change.
package com.google.android.gms.games.snapshot;

import android.graphics.Bitmap;

import com.google.android.gms.common.data.BitmapTeleporter;

public abstract class SnapshotMetadataChange {
    public abstract BitmapTeleporter zza();

    public static final class Builder {
        private BitmapTeleporter coverImage;

        // SnapshotMetadata exposes no description, played time or cover image, so there is nothing to carry over.
        public Builder fromMetadata(SnapshotMetadata metadata) {
            return this;
        }

        public Builder setCoverImage(Bitmap coverImage) {
            this.coverImage = new BitmapTeleporter(coverImage);
            return this;
        }

        /**
         * Play Games' change also carries description, played time, progress; this only the cover.
         */
        public SnapshotMetadataChange build() {
            return new SnapshotMetadataChangeEntity(coverImage);
        }
    }
}
