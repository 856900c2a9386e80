// Stand-in for Google Mobile Ads SDK internals: byte string.
package com.google.android.gms.internal.ads;

public class sr1 {
}
