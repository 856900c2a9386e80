// Stand-in for Google Mobile Ads SDK internals: view visibility state.
package com.google.android.gms.internal.ads;

public enum wy0 {
    NOT_VISIBLE
}
