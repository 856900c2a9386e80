// Stand-in for Google Mobile Ads SDK internals: player listener.
package com.google.android.gms.internal.ads;

public class j10 {
}
