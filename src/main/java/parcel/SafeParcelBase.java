/*
 * Parcelable base whose describeContents reports no file descriptors; subclasses supply
 * writeToParcel.
 */
package parcel;

import android.os.Parcelable;

public abstract class SafeParcelBase implements Parcelable {
    public SafeParcelBase() {
    }

    public int describeContents() {
        return 0;
    }
}
