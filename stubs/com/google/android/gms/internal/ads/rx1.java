// Stand-in for Google Mobile Ads SDK internals: analytics event.
package com.google.android.gms.internal.ads;

public class rx1 {
    public rx1(int type, byte flags) {
    }
}
