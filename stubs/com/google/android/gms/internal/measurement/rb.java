// Stand-in for Google Play services' app measurement internals (com.google.android.gms.internal.measurement).
package com.google.android.gms.internal.measurement;

public final class rb {
    public final byte[] bytes;
    public final boolean exact;

    private rb(byte[] bytes, boolean exact) {
        this.bytes = bytes;
        this.exact = exact;
    }

    public static rb a(byte[] bytes, boolean exact) {
        return new rb(bytes, exact);
    }
}
