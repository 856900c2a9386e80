// Stand-in for Google Mobile Ads SDK internals: video command listener.
package com.google.android.gms.internal.ads;

import android.util.Log;
import java.util.Map;

public class o40 {
    public Sink a = new Sink();

    public static class Sink {
        public final java.util.List<Object> sent = new java.util.ArrayList<>();

        public void d(String event, Map params) {
            sent.add(event);
            sent.add(params);
            Log.d("Ads", event + " " + params);
        }
    }
}
