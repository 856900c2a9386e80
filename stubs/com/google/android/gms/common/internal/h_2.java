// Stand-in for Google Play services' common internals (com.google.android.gms.common.internal).
package com.google.android.gms.common.internal;

public class h_2 {
    public h_2() {
    }
}
