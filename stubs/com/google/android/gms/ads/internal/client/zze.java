// Stand-in for Google Mobile Ads' ad error parcel (com.google.android.gms.ads.internal.client).
package com.google.android.gms.ads.internal.client;

public class zze {
}
