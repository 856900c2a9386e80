// Stand-in for Google Play services' common internals (com.google.android.gms.common.internal).
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

// Method invocation record for telemetry.
public final class q_2 implements Parcelable {
    public static final Parcelable.Creator<q_2> CREATOR = new Parcelable.Creator<q_2>() {
        public q_2 createFromParcel(Parcel in) {
            return new q_2(in.readInt(), in.readInt(), in.readInt(), in.readLong(), in.readLong(), in.readString(), in.readString(), in.readInt(), in.readInt());
        }

        public q_2[] newArray(int size) {
            return new q_2[size];
        }
    };
    public final int methodKey;
    public final int resultStatusCode;
    public final int connectionResultStatusCode;
    public final long startTimeMillis;
    public final long endTimeMillis;
    public final String callingModuleId;
    public final String callingEntryPoint;
    public final int serviceId;
    public final int latencyMillis;

    public q_2(int methodKey, int resultStatusCode, int connectionResultStatusCode, long startTimeMillis, long endTimeMillis, String callingModuleId, String callingEntryPoint, int serviceId, int latencyMillis) {
        this.methodKey = methodKey;
        this.resultStatusCode = resultStatusCode;
        this.connectionResultStatusCode = connectionResultStatusCode;
        this.startTimeMillis = startTimeMillis;
        this.endTimeMillis = endTimeMillis;
        this.callingModuleId = callingModuleId;
        this.callingEntryPoint = callingEntryPoint;
        this.serviceId = serviceId;
        this.latencyMillis = latencyMillis;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The nine fields are written back to back with no SafeParcelable header or field ids, unlike
     * the Play services class, so the CREATOR above must read them in exactly this order.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(methodKey);
        out.writeInt(resultStatusCode);
        out.writeInt(connectionResultStatusCode);
        out.writeLong(startTimeMillis);
        out.writeLong(endTimeMillis);
        out.writeString(callingModuleId);
        out.writeString(callingEntryPoint);
        out.writeInt(serviceId);
        out.writeInt(latencyMillis);
    }
}
