// Stand-in for Google Mobile Ads' logging-level holder (com.google.android.gms.ads.internal.util).
package com.google.android.gms.ads.internal.util;

public class zze {
    public static int zza;
}
