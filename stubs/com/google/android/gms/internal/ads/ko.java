// Stand-in for Google Mobile Ads SDK internals: native ad image.
package com.google.android.gms.internal.ads;

public class ko {
    public Object a;
}
