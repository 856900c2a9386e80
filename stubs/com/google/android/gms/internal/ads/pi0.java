// Stand-in for Google Mobile Ads SDK internals: ping source.
package com.google.android.gms.internal.ads;

public class pi0 {
    public ah0 a() {
        return new ah0();
    }
}
