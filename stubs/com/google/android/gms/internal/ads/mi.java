// Stand-in for Google Mobile Ads SDK internals: page content snapshot.
package com.google.android.gms.internal.ads;

import java.util.Arrays;

public class mi {
    public int k;
    private final int[] limits;
    private int signature;

    public mi(int a, int b, int c, int d, int e, int f, int g, int h) {
        limits = new int[] {a, b, c, d, e, f, g, h};
    }

    // Seals the snapshot: the same limits and content count give equal snapshots.
    public void b() {
        signature = 31 * Arrays.hashCode(limits) + k;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof mi && ((mi) other).signature == signature;
    }
}
