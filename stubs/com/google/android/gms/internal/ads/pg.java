// Stand-in for Google Mobile Ads SDK internals: broadcast target.
package com.google.android.gms.internal.ads;

public class pg {
    public int calls;

    public void c() {
        calls++;
    }
}
