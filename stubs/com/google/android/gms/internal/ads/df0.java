// Stand-in for Google Mobile Ads SDK internals: native ad format; the base has no attribution asset.
package com.google.android.gms.internal.ads;

public class df0 {
    public boolean d() {
        return false;
    }

    public boolean b() {
        return false;
    }
}
