// Stand-in for Google Mobile Ads SDK internals: audio-ready listener.
package com.google.android.gms.internal.ads;

public interface bg0 {
    void a();
}
