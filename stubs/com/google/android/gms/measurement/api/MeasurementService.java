// Stand-in for Google Play services' measurement service: keeps the upload status reported for each row.
package com.google.android.gms.measurement.api;

import android.os.Parcel;

import com.google.android.gms.common.api.internal.ServiceHost;

import java.util.HashMap;
import java.util.Map;

public final class MeasurementService extends ServiceHost {
    // row id -> upload status
    public final Map<Long, Integer> uploadStatus = new HashMap<>();

    public MeasurementService() {
        super("measurement.IMeasurementService");
    }

    @Override
    protected void serve(int code, Parcel data) {
        data.readInt();
        int status = data.readInt();
        uploadStatus.put(data.readLong(), status);
    }
}
