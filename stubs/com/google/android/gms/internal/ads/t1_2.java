// Stand-in for Google Mobile Ads SDK internals: player client.
package com.google.android.gms.internal.ads;

public class t1_2 {
    public tx1 b = new tx1();
}
