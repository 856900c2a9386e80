/*
 * A Parcelable with no fields: it writes nothing and reports no special contents, so its parcel
 * form is empty.
 */
package app.games;

import android.os.Parcel;
import android.os.Parcelable;

public final class GamesClientConfig implements Parcelable {
    public int describeContents() {
        return 0;
    }

    // The client asks the service for no special configuration: an empty config object.
    public void writeToParcel(Parcel dest, int flags) {
    }
}
