// Stand-in for Google Mobile Ads' logger (com.google.android.gms.ads.internal.util.client).
package com.google.android.gms.ads.internal.util.client;

import android.util.Log;

public class zzo {
    public static void zzg(String message, Throwable t) {
        Log.e("Ads", message, t);
    }

    public static void zzi(String message) {
        Log.w("Ads", message);
    }

    public static void zzd(String message) {
        Log.d("Ads", message);
    }
}
