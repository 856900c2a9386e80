// Stand-in for Google Mobile Ads SDK internals: native ad asset ids.
package com.google.android.gms.internal.ads;

public class jf0 {
    public static fb1 o = new fb1();
}
