// Stand-in for Google Mobile Ads SDK internals: player event.
package com.google.android.gms.internal.ads;

public class gx1 {
}
