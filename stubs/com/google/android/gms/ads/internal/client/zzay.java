// Stand-in for Google Mobile Ads' client-side singleton holder (com.google.android.gms.ads.internal.client).
package com.google.android.gms.ads.internal.client;

public class zzay {
    private static final zzay instance = new zzay();

    public static Object zza() {
        return instance;
    }
}
