// Stand-in for Google Mobile Ads SDK internals: audio attributes.
package com.google.android.gms.internal.ads;

public class p90 {
}
