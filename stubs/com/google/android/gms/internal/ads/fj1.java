// Stand-in for Google Mobile Ads SDK internals: ad listener holder.
package com.google.android.gms.internal.ads;

public class fj1 {
    public Object d;
}
