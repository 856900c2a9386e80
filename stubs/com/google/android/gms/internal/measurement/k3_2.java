// Stand-in for Google Play services' app measurement internals (com.google.android.gms.internal.measurement).
package com.google.android.gms.internal.measurement;

public final class k3_2 {
    public static final MFlag a = new MFlag("");
    public static final MFlag b = new MFlag("");
    public static final MFlag c = new MFlag("");
}
