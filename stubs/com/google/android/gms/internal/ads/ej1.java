// Stand-in for Google Mobile Ads SDK internals: ad listener holder.
package com.google.android.gms.internal.ads;

public class ej1 {
    public Object d;
}
