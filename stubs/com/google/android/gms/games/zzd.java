// Stand-in for Google Play Games' feature constants.
package com.google.android.gms.games;

import com.google.android.gms.common.Feature;

public final class zzd {
    public static final Feature zze = new Feature();
    public static final Feature zzj = new Feature();
}
