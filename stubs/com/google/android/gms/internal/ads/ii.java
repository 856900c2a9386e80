// Stand-in for Google Mobile Ads SDK internals: broadcast target.
package com.google.android.gms.internal.ads;

public class ii {
    public void d(int code) {
    }
}
