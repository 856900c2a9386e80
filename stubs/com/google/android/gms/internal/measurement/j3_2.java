// Stand-in for Google Play services' app measurement internals (com.google.android.gms.internal.measurement).
package com.google.android.gms.internal.measurement;

public final class j3_2 {
    public static final MHolder b = new MHolder(new k3_2());
}
