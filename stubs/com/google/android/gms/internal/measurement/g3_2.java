// Stand-in for Google Play services' app measurement internals (com.google.android.gms.internal.measurement).
package com.google.android.gms.internal.measurement;

public final class g3_2 {
    public static final MFlag a = new MFlag(Boolean.FALSE);
    public static final MFlag b = new MFlag(Boolean.FALSE);
}
