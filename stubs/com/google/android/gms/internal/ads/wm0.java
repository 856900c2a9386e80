// Stand-in for Google Mobile Ads SDK internals: viewability session.
package com.google.android.gms.internal.ads;

public class wm0 {
    public yy0 f;
    public x30 d;
}
