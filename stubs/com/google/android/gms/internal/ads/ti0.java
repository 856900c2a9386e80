// Stand-in for Google Mobile Ads SDK internals: ad message reporter.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class ti0 {
    public Cb d = new Cb();

    public static class Cb {
        public void zzc(String message, Object extra) {
            Log.i("Ads", message);
        }
    }
}
