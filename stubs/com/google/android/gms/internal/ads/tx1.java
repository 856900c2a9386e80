// Stand-in for Google Mobile Ads SDK internals: player holder.
package com.google.android.gms.internal.ads;

public class tx1 {
    public Holder a = new Holder();
}
