// Stand-in for Google Mobile Ads SDK internals: ad-load failure holder.
package com.google.android.gms.internal.ads;

public class r8_2 {
    public Object f;
}
