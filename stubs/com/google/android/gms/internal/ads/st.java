// Stand-in for Google Mobile Ads SDK internals: player state.
package com.google.android.gms.internal.ads;

public class st {
}
