// Stand-in for Google Mobile Ads SDK internals: ads task owner.
package com.google.android.gms.internal.ads;

public class l60 {
}
