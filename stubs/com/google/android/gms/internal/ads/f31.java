// Stand-in for Google Mobile Ads SDK internals: viewability settings.
package com.google.android.gms.internal.ads;

public class f31 {
    public static Holder k = new Holder();

    public static class Holder {
        public boolean b;
    }
}
