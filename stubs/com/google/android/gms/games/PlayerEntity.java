// Stand-in for Google Play Games' parcelable player.
package com.google.android.gms.games;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class PlayerEntity implements Player, Parcelable {
    // The player's columns as the service sent them (one DataHolder row).
    private final Bundle data;

    public PlayerEntity(Player player) {
        // A Player that is not a PlayerEntity gives an empty copy whose getPlayerId is null; the
        // Play Games PlayerEntity copies any Player through its getters.
        this(player instanceof PlayerEntity ? new Bundle(((PlayerEntity) player).data) : new Bundle());
    }

    PlayerEntity(Bundle data) {
        this.data = data;
    }

    public String getPlayerId() {
        return data.getString("external_player_id");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(data);
    }
}
