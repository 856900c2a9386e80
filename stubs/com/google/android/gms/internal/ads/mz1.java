// Stand-in for Google Mobile Ads SDK internals: player analytics collector.
package com.google.android.gms.internal.ads;

import android.os.SystemClock;

public class mz1 {
    public Object j() {
        return SystemClock.elapsedRealtime();
    }

    public void f(Object eventTime, int eventType, rx1 event) {
    }
}
