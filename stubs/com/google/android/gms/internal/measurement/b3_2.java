// Stand-in for Google Play services' app measurement internals (com.google.android.gms.internal.measurement).
package com.google.android.gms.internal.measurement;

public final class b3_2 {
    public static final MFactory a = new MFactory();
}
