// Stand-in for Google Mobile Ads SDK internals: native ad main image holder.
package com.google.android.gms.internal.ads;

public class ze0 {
    public vo a;
}
