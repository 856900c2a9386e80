// Stand-in for Google Mobile Ads SDK internals: player renderers and analytics.
package com.google.android.gms.internal.ads;

public class gy1 {
    public Renderer[] a;
    public mz1 v;
}
