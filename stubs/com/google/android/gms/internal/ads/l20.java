// Stand-in for Google Mobile Ads SDK internals: player adapter.
package com.google.android.gms.internal.ads;

public class l20 {
    public a20 g;
}
