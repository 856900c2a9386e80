// Stand-in for Google Mobile Ads SDK internals: analytics data-collection handler.
package com.google.android.gms.internal.ads;

public class sl0 {
}
