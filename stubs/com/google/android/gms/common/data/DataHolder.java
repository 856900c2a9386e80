// Stand-in for Google Play services' data buffers (com.google.android.gms.common.data).
package com.google.android.gms.common.data;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class DataHolder implements Parcelable {
    public static final Parcelable.Creator<DataHolder> CREATOR = new Parcelable.Creator<DataHolder>() {
        public DataHolder createFromParcel(Parcel in) {
            DataHolder holder = new DataHolder();
            holder.rows = in.createTypedArray(Bundle.CREATOR);
            return holder;
        }

        public DataHolder[] newArray(int size) {
            return new DataHolder[size];
        }
    };
    // One Bundle per row, column name to value.
    private Bundle[] rows = new Bundle[0];

    public DataHolder() {
    }

    public DataHolder(Bundle... rows) {
        this.rows = rows;
    }

    public int getCount() {
        return rows.length;
    }

    /**
     * windowIndex is ignored here and in the getters below, because every row sits in one array;
     * the Play services DataHolder uses it to pick the CursorWindow that holds the row.
     */
    public String getString(String column, int row, int windowIndex) {
        return rows[row].getString(column);
    }

    public int getInteger(String column, int row, int windowIndex) {
        return rows[row].getInt(column);
    }

    public long getLong(String column, int row, int windowIndex) {
        return rows[row].getLong(column);
    }

    public byte[] getByteArray(String column, int row, int windowIndex) {
        return rows[row].getByteArray(column);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedArray(rows, flags);
    }
}
