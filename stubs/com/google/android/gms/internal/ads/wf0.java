// Stand-in for Google Mobile Ads SDK internals: native ad view.
package com.google.android.gms.internal.ads;

import android.view.View;
import android.widget.FrameLayout;
import com.google.android.gms.dynamic.IObjectWrapper;

public interface wf0 {
    View zzk(String assetId);

    View z();

    FrameLayout s1();

    String zzl();

    void P(String assetId, View view);

    IObjectWrapper zzm();
}
