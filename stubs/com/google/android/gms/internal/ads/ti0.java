// Stand-in for Google Mobile Ads SDK internals: ad message reporter.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class ti0 {
    public Callback d = new Callback();

    public static class Callback {
        public final java.util.List<String> messages = new java.util.ArrayList<>();

        public void zzc(String message, Object extra) {
            messages.add(message);
            Log.i("Ads", message);
        }
    }
}
