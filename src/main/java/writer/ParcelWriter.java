/*
 * Writes SafeParcel fields into a Parcel. beginHeader reserves a length slot and returns where the
 * body starts, the caller writes the body, and finishHeader goes back to fill in the length. Null
 * strings and parcelables write nothing at all, not even a header.
 */
package writer;

import android.os.Parcel;
import android.os.Parcelable;

// SafeParcel layout: each object and each variable-length field opens with a header int (id in
// the low 16 bits, 0xFFFF in the high bits) followed by a length int patched in on finish.
public final class ParcelWriter {
    public ParcelWriter() {
    }

    public static int beginHeader(int id, Parcel parcel) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        // The returned start lies just past the placeholder length int, which finishHeader finds
        // at start - 4.
        return parcel.dataPosition();
    }

    public static void writeHeader(Parcel parcel, int id, int size) {
        // A size of 0xFFFF or more does not fit in the high 16 bits, so the long form with a
        // separate length int is used; e.g. size 8 with id 2 packs into the single int 0x00080002.
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt(size << 16 | id);
        }
    }

    public static void writeString(Parcel parcel, int id, String value) {
        if (value != null) {
            int start = beginHeader(id, parcel);
            parcel.writeString(value);
            finishHeader(start, parcel);
        }
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        if (value != null) {
            int start = beginHeader(id, parcel);
            value.writeToParcel(parcel, flags);
            finishHeader(start, parcel);
        }
    }

    public static void finishHeader(int start, Parcel parcel) {
        int end = parcel.dataPosition();
        // E.g. start 108 and end 140: jump to 104, write 32, then return to 140 so that later
        // writes append.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
