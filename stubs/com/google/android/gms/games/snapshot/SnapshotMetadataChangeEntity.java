// Stand-in for Google Play Games' parcelable saved game metadata change.
package com.google.android.gms.games.snapshot;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.BitmapTeleporter;

public class SnapshotMetadataChangeEntity extends SnapshotMetadataChange implements Parcelable {
    // The builder offers no cover image, so no teleporter is ever attached.
    public BitmapTeleporter zza() {
        return null;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // 0 = no cover image follows.
        dest.writeInt(0);
    }
}
