// Stand-in for Google Mobile Ads SDK internals: viewability session owner.
package com.google.android.gms.internal.ads;

public class j40 {
}
