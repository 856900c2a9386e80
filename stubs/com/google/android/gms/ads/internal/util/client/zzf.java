// Stand-in for Google Mobile Ads' display-unit helper (com.google.android.gms.ads.internal.util.client).
package com.google.android.gms.ads.internal.util.client;

import android.content.Context;
import android.util.TypedValue;

public class zzf {
    public static int zzE(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }
}
