// Stand-in for Google Play services' app measurement internals (com.google.android.gms.internal.measurement).
package com.google.android.gms.internal.measurement;

// Reads the measurement feature flag once; the receiver ignores the value.
public class c4_2 {
    public static void a() {
        a3_2.b.get();
    }
}
