/*
 * Reads and writes nullable Parcelables as a presence int followed by the object's own fields. It
 * also checks that a parcel has been read to its end.
 */
package app.games;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class ParcelUtils {
    public static void writeParcelable(Parcel parcel, Parcelable value) {
        // Null writes only 0; otherwise 1 is written before the fields, so readParcelable is the
        // matching reader.
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static Object readParcelable(Parcel parcel, Parcelable.Creator creator) {
        // Reads the presence int first; 0 yields null without calling the creator.
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    public static void writeBundle(Parcel parcel, Bundle bundle) {
        writeParcelable(parcel, bundle);
    }

    public static void checkFullyRead(Parcel parcel) {
        // Leftover bytes mean the layout read did not match the one written, so this throws and
        // reports the unread size.
        int left = parcel.dataAvail();
        if (left > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + left);
        }
    }
}
