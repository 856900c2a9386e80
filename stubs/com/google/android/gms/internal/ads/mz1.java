// Stand-in for Google Mobile Ads SDK internals: player analytics collector.
package com.google.android.gms.internal.ads;

import android.os.SystemClock;

public class mz1 {
    public Object j() {
        return SystemClock.elapsedRealtime();
    }

    public final java.util.List<Integer> types = new java.util.ArrayList<>();

    public void f(Object eventTime, int eventType, rx1 event) {
        types.add(eventType);
    }
}
