/*
 * Parcelable holding only a name, written as a single string with no callback binder.
 */
package app.remote;

import android.os.Parcel;
import android.os.Parcelable;

public class NameRequest implements Parcelable {
    public String name;

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name);
    }
}
