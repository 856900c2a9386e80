// Stand-in for Google Mobile Ads SDK internals: ad-load failure holder.
package com.google.android.gms.internal.ads;

public class cu0 {
    public yp0 e;
}
