// Stand-in for Google Mobile Ads' process-wide service holder (com.google.android.gms.ads.internal).
package com.google.android.gms.ads.internal;

import com.google.android.gms.internal.ads.ErrorReporter;
import com.google.android.gms.internal.ads.md0;
import com.google.android.gms.internal.ads.qi;
import com.google.android.gms.internal.ads.um;

public class zzt {
    private static final zzt instance = new zzt();
    private static final qi monitor = new qi();
    private static final ErrorReporter reporter = new ErrorReporter();
    private static final um connection = new um();
    private static final md0 uiRunner = new md0();

    public static Object zzb() {
        return instance;
    }

    public static qi zzg() {
        return monitor;
    }

    public static ErrorReporter zzh() {
        return reporter;
    }

    public static um zzn() {
        return connection;
    }

    public static Object zzu() {
        return uiRunner;
    }
}
