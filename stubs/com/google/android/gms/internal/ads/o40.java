// Stand-in for Google Mobile Ads SDK internals: video command listener.
package com.google.android.gms.internal.ads;

import android.util.Log;
import java.util.Map;

public class o40 {
    public Sink a = new Sink();

    public static class Sink {
        public void d(String event, Map params) {
            Log.d("Ads", event + " " + params);
        }
    }
}
