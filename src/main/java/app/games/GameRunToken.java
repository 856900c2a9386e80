/*
 * Parcelable holder for a single run-token string. equals and hashCode depend only on
 * gameRunToken, so two instances with the same token are equal and share a hash. writeToParcel
 * puts the token in field 1 inside a header started with 20293, and CREATOR is a ParcelCreator
 * built with 10.
 */
package app.games;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.n0_2;
import com.google.android.gms.internal.ads.ge0;

import java.util.Arrays;

import creators.ParcelCreator;
import parcel.SafeParcelBase;
import writer.ParcelWriter;

public final class GameRunToken extends SafeParcelBase {
    public static final Parcelable.Creator<GameRunToken> CREATOR = new ParcelCreator(10);
    public final String gameRunToken;

    public GameRunToken(String gameRunToken) {
        this.gameRunToken = gameRunToken;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GameRunToken)) {
            return false;
        }
        GameRunToken other = (GameRunToken) obj;
        return n0_2.n(this.gameRunToken, other.gameRunToken);
    }

    public final int hashCode() {
        // Hashes a one-element array, so a null token gives 31 * 1 + 0 = 31.
        return Arrays.hashCode(new Object[]{this.gameRunToken});
    }

    public final String toString() {
        ge0 helper = new ge0(this);
        helper.c(this.gameRunToken, "gameRunToken");
        return helper.toString();
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here must be handed to finishHeader after every field is written.
        int header = ParcelWriter.beginHeader(20293, parcel);
        ParcelWriter.writeString(parcel, 1, this.gameRunToken);
        ParcelWriter.finishHeader(header, parcel);
    }
}
