// Stand-in for Google Mobile Ads SDK internals: dynamite module creator.
package com.google.android.gms.internal.ads;

public class u6_2 {
    public static Object p;
}
