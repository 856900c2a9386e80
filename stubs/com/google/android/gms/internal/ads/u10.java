// Stand-in for Google Mobile Ads SDK internals: video host.
package com.google.android.gms.internal.ads;

public class u10 {
    public a20 q;
}
