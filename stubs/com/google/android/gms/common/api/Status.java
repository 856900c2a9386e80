// Stand-in for Google Play services' client API (com.google.android.gms.common.api).
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class Status implements Parcelable {
    public static final Status RESULT_SUCCESS = new Status(0);
    public static final Parcelable.Creator<Status> CREATOR = new Parcelable.Creator<Status>() {
        public Status createFromParcel(Parcel in) {
            return new Status(in.readInt(), in.readString(), PendingIntent.readPendingIntentOrNullFromParcel(in));
        }

        public Status[] newArray(int size) {
            return new Status[size];
        }
    };
    final int code;
    final String message;
    private final PendingIntent resolution;

    public Status(int code) {
        this(code, null, null);
    }

    public Status(int code, String message) {
        this(code, message, null);
    }

    public Status(int code, String message, PendingIntent resolution) {
        this.code = code;
        this.message = message;
        this.resolution = resolution;
    }

    public boolean isSuccess() {
        return code <= 0;
    }

    public PendingIntent getResolution() {
        return resolution;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes code, message and resolution in plain order; Play services' Status uses a
     * SafeParcelable layout with a version code and connection result.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(message);
        PendingIntent.writePendingIntentOrNullToParcel(resolution, dest);
    }
}
