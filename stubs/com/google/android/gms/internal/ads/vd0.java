// Stand-in for Google Mobile Ads SDK internals: counter-gated value sink.
package com.google.android.gms.internal.ads;

public class vd0 {
    public int a;
    public Object b;
    public Object c;
    public Object e_3;
    public Object value;

    public void z(Object value) {
        this.value = value;
    }
}
