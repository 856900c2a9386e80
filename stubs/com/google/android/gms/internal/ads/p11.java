// Stand-in for Google Mobile Ads SDK internals: builder of s11.
package com.google.android.gms.internal.ads;

public class p11 extends fs1 {
}
