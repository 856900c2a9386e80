/*
 * Empty Parcelable used as a marker. All instances are equal and share hash code 1, so a set or
 * map keeps at most one of them.
 */
package app.games;

import android.os.Parcel;
import android.os.Parcelable;

public final class StepResolutionResult implements Parcelable {
    // Carries no data: its presence alone records that a resolution already ran.
    public boolean equals(Object o) {
        return o instanceof StepResolutionResult;
    }

    public int hashCode() {
        return 1;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, since the type has no fields.
     */
    public void writeToParcel(Parcel dest, int flags) {
    }
}
