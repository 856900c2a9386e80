// Stand-in for Google Mobile Ads SDK internals: broadcast target.
package com.google.android.gms.internal.ads;

public class ii {
    public final java.util.List<Integer> codes = new java.util.ArrayList<>();

    public void d(int code) {
        codes.add(code);
    }
}
