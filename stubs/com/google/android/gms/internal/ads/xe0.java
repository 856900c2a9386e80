// Stand-in for Google Mobile Ads SDK internals: native ad view handler.
package com.google.android.gms.internal.ads;

public class xe0 {
    public final java.util.List<wf0> views = new java.util.ArrayList<>();

    public void g(wf0 adView) {
        views.add(adView);
    }
}
