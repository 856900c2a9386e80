// Stand-in for Google Play services' common internals (com.google.android.gms.common.internal).
package com.google.android.gms.common.internal;

public class i_2 {
    public i_2() {
    }
}
