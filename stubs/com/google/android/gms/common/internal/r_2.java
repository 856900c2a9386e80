// Stand-in for Google Play services' common internals (com.google.android.gms.common.internal).
package com.google.android.gms.common.internal;

public final class r_2 {
    public Object a;

    public r_2() {
    }
}
