// Stand-in for Google Mobile Ads SDK internals: asset id list; the base list is empty.
package com.google.android.gms.internal.ads;

public class fb1 {
    public int d;

    public Object get(int index) {
        throw new IndexOutOfBoundsException("Index " + index + " of " + d);
    }
}
