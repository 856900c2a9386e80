// Stand-in for Google Play Games' player buffer over a DataHolder.
package com.google.android.gms.games;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.data.DataHolder;

public final class PlayerBuffer {
    private Bundle[] rows;

    public PlayerBuffer(DataHolder holder) {
        if (holder == null) {
            return;
        }
        // DataHolder keeps its rows to itself; its parcel form (a typed array of row Bundles) is the way in.
        Parcel parcel = Parcel.obtain();
        try {
            holder.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            rows = parcel.createTypedArray(Bundle.CREATOR);
        } finally {
            parcel.recycle();
        }
    }

    public int getCount() {
        return rows == null ? 0 : rows.length;
    }

    public Player get(int index) {
        return new PlayerEntity(rows[index]);
    }

    public void release() {
        rows = null;
    }
}
