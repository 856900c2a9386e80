// Stand-in for Google Mobile Ads SDK internals: native ad options.
package com.google.android.gms.internal.ads;

public class oo {
    public int e;
}
