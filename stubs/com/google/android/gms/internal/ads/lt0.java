// Stand-in for Google Mobile Ads SDK internals: player state event.
package com.google.android.gms.internal.ads;

public class lt0 {
    public lt0(st state, int kind) {
    }
}
