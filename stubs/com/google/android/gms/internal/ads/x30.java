// Stand-in for Google Mobile Ads SDK internals: ad web view.
package com.google.android.gms.internal.ads;

public interface x30 {
    void T(Object session);
}
