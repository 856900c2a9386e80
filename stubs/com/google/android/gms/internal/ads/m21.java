// Stand-in for Google Mobile Ads SDK internals: viewability callback.
package com.google.android.gms.internal.ads;

public class m21 {
    public m21(j40 owner, int kind) {
    }
}
