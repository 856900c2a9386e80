// Stand-in for Google Mobile Ads' overlay description (com.google.android.gms.ads.internal.overlay).
package com.google.android.gms.ads.internal.overlay;

public class AdOverlayInfoParcel {
}
