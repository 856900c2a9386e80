// Stand-in for Google Mobile Ads SDK internals: screen state.
package com.google.android.gms.internal.ads;

public class mz0 {
    public static mz0 d = new mz0();
    public boolean b;
    public Object c;

    public final java.util.List<Boolean> screenOffs = new java.util.ArrayList<>();

    public void a(boolean screenOff, Object listener) {
        screenOffs.add(screenOff);
    }
}
