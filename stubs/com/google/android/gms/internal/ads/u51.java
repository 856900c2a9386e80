// Stand-in for Google Mobile Ads SDK internals: player position listener.
package com.google.android.gms.internal.ads;

public class u51 {
    public final java.util.List<Integer> values = new java.util.ArrayList<>();

    public void b(int value) {
        values.add(value);
    }
}
