// Stand-in for Google Mobile Ads SDK internals: state check.
package com.google.android.gms.internal.ads;

public class g81 {
    public static void U(boolean state) {
        if (!state) {
            throw new IllegalStateException();
        }
    }
}
