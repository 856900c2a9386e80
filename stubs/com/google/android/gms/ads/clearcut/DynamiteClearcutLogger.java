// Stand-in for the Google Mobile Ads clearcut logger dynamite module (com.google.android.gms.ads.clearcut).
package com.google.android.gms.ads.clearcut;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.ci;

public class DynamiteClearcutLogger implements ci {
    public IObjectWrapper context;

    public void C1(IObjectWrapper context) {
        this.context = context;
    }
}
