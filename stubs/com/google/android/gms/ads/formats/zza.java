// Stand-in for Google Mobile Ads' attribution wrapper view (com.google.android.gms.ads.formats).
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.widget.RelativeLayout;

public class zza extends RelativeLayout {
    public zza(Context context) {
        super(context);
    }
}
