// Stand-in for Google Mobile Ads SDK internals: audio-noisy receiver owner.
package com.google.android.gms.internal.ads;

public class tq {
}
