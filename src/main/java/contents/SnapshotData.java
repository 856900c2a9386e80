/*
 * Carries a byte array across a Parcel. writeToParcel writes it as one byte-array entry and
 * CREATOR reads it back with createByteArray, so both sides must keep that single field in step. A
 * null array is written as a null marker and read back as null.
 */
package contents;

import android.os.Parcel;
import android.os.Parcelable;

public final class SnapshotData implements Parcelable {
    public static final Parcelable.Creator<SnapshotData> CREATOR = new Parcelable.Creator<SnapshotData>() {
        public SnapshotData createFromParcel(Parcel in) {
            SnapshotData data = new SnapshotData();
            data.bytes = in.createByteArray();
            return data;
        }

        public SnapshotData[] newArray(int size) {
            return new SnapshotData[size];
        }
    };
    // The saved game's bytes as the contents held them when they were taken.
    public byte[] bytes;

    public int describeContents() {
        // The object holds no file descriptors, so it reports no special contents.
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeByteArray(bytes);
    }
}
