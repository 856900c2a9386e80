// Stand-in for Google Play services' client telemetry logging service.
package com.google.android.gms.common.internal;

import android.os.Parcel;

import com.google.android.gms.common.api.internal.ServiceHost;

import java.util.ArrayList;
import java.util.List;

public final class TelemetryService extends ServiceHost {
    public final List<t_2> logged = new ArrayList<>();

    public TelemetryService() {
        super("telemetry.ITelemetryService");
    }

    @Override
    protected void serve(int code, Parcel data) {
        if (data.readInt() == 1) {
            logged.add(t_2.CREATOR.createFromParcel(data));
        }
    }
}
