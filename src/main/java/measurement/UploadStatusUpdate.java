/*
 * Parcelable that carries an upload status code, a row id and a timestamp between processes.
 */
package measurement;

import android.os.Parcel;
import android.os.Parcelable;

public final class UploadStatusUpdate implements Parcelable {
    private final int status;
    private final long rowId;
    private final long timestamp;

    public UploadStatusUpdate(int status, long rowId, long timestamp) {
        this.status = status;
        this.rowId = rowId;
        this.timestamp = timestamp;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes status, rowId and timestamp in that order; a reader must read an int and then two
     * longs in the same order.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(status);
        parcel.writeLong(rowId);
        parcel.writeLong(timestamp);
    }
}
