// Stand-in for Google Mobile Ads SDK internals: message builder over the message in b.
package com.google.android.gms.internal.ads;

public class fs1 {
    public Object b;

    // Each builder is handed its own copy of the message, so nothing is left to copy before a write.
    public void b() {
    }

    public Object c() {
        return b;
    }
}
