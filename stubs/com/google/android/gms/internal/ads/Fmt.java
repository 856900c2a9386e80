// Stand-in for Google Mobile Ads SDK internals: renderer format (result count read by the player).
package com.google.android.gms.internal.ads;

public class Fmt {
    public int b;
}
