// Stand-in for Google Play Games' parcelable saved game metadata change.
package com.google.android.gms.games.snapshot;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.BitmapTeleporter;

public class SnapshotMetadataChangeEntity extends SnapshotMetadataChange implements Parcelable {
    // The new cover image, or null to leave the saved game's cover as it is.
    private final BitmapTeleporter coverImage;

    SnapshotMetadataChangeEntity(BitmapTeleporter coverImage) {
        this.coverImage = coverImage;
    }

    public BitmapTeleporter zza() {
        return coverImage;
    }

    public int describeContents() {
        return coverImage == null ? 0 : coverImage.describeContents();
    }

    /**
     * Play Games writes a SafeParcelable with more fields; this writes a flag and the cover only.
     */
    public void writeToParcel(Parcel dest, int flags) {
        // 0 = no cover image follows, 1 = its teleporter follows.
        if (coverImage == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            coverImage.writeToParcel(dest, flags);
        }
    }
}
