// Stand-in for Google Mobile Ads SDK internals: app signal info; the base is a signal not yet loaded.
package com.google.android.gms.internal.ads;

public class qe {
    public boolean Z() {
        return false;
    }

    public String u0() {
        return "0".repeat(64);
    }

    public boolean y0() {
        return false;
    }

    public SignalStatus z0() {
        return new SignalStatus();
    }
}
