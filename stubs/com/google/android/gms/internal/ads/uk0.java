// Stand-in for Google Mobile Ads SDK internals: Custom Tabs warm-up owner.
package com.google.android.gms.internal.ads;

public class uk0 {
    public pi0 b;
}
