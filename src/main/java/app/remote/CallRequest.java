/*
 * Parcelable call request, laid out as the CallResultCallback binder followed by the call name in
 * that order.
 */
package app.remote;

import android.os.Parcel;
import android.os.Parcelable;

public class CallRequest implements Parcelable {
    public CallResultCallback callback;
    public String name;

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeStrongBinder(callback);
        parcel.writeString(name);
    }
}
