// Stand-in for Google Play services' common internals (com.google.android.gms.common.internal).
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

// Telemetry batch of method invocations.
public final class t_2 implements Parcelable {
    public static final Parcelable.Creator<t_2> CREATOR = new Parcelable.Creator<t_2>() {
        public t_2 createFromParcel(Parcel in) {
            return new t_2(in.readInt(), in.createTypedArrayList(q_2.CREATOR));
        }

        public t_2[] newArray(int size) {
            return new t_2[size];
        }
    };
    public final int telemetryConfigVersion;
    public final List invocations;

    public t_2(int telemetryConfigVersion, List invocations) {
        this.telemetryConfigVersion = telemetryConfigVersion;
        this.invocations = invocations;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * This writes a plain int and typed list with no SafeParcelable header or field ids, unlike
     * the Play services class, so only this CREATOR's order reads it back.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(telemetryConfigVersion);
        out.writeTypedList((List<q_2>) invocations);
    }
}
