// Stand-in for Google Mobile Ads SDK internals: player event.
package com.google.android.gms.internal.ads;

public class sx1 {
    public sx1(int value) {
    }
}
