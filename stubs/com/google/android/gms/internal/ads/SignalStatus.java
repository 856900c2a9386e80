// Stand-in for Google Mobile Ads SDK internals: app signal status; the base is a pending, not yet loaded signal.
package com.google.android.gms.internal.ads;

public class SignalStatus {
    public boolean z() {
        return false;
    }

    public int A() {
        return -2;
    }
}
