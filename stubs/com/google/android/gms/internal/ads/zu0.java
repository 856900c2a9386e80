// Stand-in for Google Mobile Ads SDK internals: player log tag.
package com.google.android.gms.internal.ads;

public class zu0 {
    public static String a;
}
