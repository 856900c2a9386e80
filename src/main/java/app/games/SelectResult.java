/*
 * Parcelable wrapper around one result Intent. Equality and hashing use only resultData.
 * writeToParcel writes the intent as field 1 and passes the caller's flags through, inside a
 * header started with 20293. CREATOR is a ParcelCreator built with 11.
 */
package app.games;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.n0_2;
import com.google.android.gms.internal.ads.ge0;

import creators.ParcelCreator;
import parcel.SafeParcelBase;
import writer.ParcelWriter;

public final class SelectResult extends SafeParcelBase {
    public static final Parcelable.Creator<SelectResult> CREATOR = new ParcelCreator(11);
    public final Intent resultData;

    public SelectResult(Intent intent) {
        this.resultData = intent;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectResult)) {
            return false;
        }
        return n0_2.n(this.resultData, ((SelectResult) obj).resultData);
    }

    public final int hashCode() {
        Intent intent = this.resultData;
        if (intent != null) {
            return intent.hashCode();
        }
        // A null intent hashes to 0, not the 31 that Arrays.hashCode would give for a one-element
        // array.
        return 0;
    }

    public final String toString() {
        ge0 helper = new ge0(this);
        helper.c(this.resultData, "resultData");
        return helper.toString();
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginHeader(20293, parcel);
        // The flags are passed on so the intent is written under the same parcel flags as its
        // holder.
        ParcelWriter.writeParcelable(parcel, 1, this.resultData, flags);
        ParcelWriter.finishHeader(header, parcel);
    }
}
