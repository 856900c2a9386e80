// Stand-in for Google Mobile Ads SDK internals: byte string.
package com.google.android.gms.internal.ads;

public class ur1 extends sr1 {
    public final byte[] bytes;

    public ur1(byte[] bytes) {
        this.bytes = bytes;
    }
}
