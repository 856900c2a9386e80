// Stand-in for Google Play services' app measurement SDK facade (com.google.android.gms.measurement.api).
package com.google.android.gms.measurement.api;

import analytics.MeasurementListener;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppMeasurementSdk {
    public final List<MeasurementListener> listeners = new CopyOnWriteArrayList<>();

    public void a(MeasurementListener listener) {
        listeners.add(listener);
    }
}
