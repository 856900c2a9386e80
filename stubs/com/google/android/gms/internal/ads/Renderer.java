// Stand-in for Google Mobile Ads SDK internals: player renderer.
package com.google.android.gms.internal.ads;

public class Renderer {
    public Fmt a;
}
