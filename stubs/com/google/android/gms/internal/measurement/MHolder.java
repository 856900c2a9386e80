// Stand-in for Google Play services' app measurement internals (com.google.android.gms.internal.measurement).
package com.google.android.gms.internal.measurement;

public final class MHolder {
    public MHolder2 a = new MHolder2();

    MHolder(Object flags) {
        a.a = flags;
    }
}
