// Stand-in for Google Play services' app measurement internals (com.google.android.gms.internal.measurement).
package com.google.android.gms.internal.measurement;

public final class h3_2 {
    public static final MHolder b = new MHolder(new i3_2());
}
