// Stand-in for Google Mobile Ads SDK internals: native ad renderer.
package com.google.android.gms.internal.ads;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import java.util.concurrent.Executor;

public class kf0 {
    public df0 c;
    public bf0 d;
    public oo i;
    public Executor h;
    public ze0 j;
    public static ImageView.ScaleType k = ImageView.ScaleType.CENTER_INSIDE;

    // Corners as numbered for ad choices placement: 0 top left, 1 top right, 2 bottom right, 3 bottom left.
    public static void b(RelativeLayout.LayoutParams params, int corner) {
        params.addRule(corner == 2 || corner == 3 ? RelativeLayout.ALIGN_PARENT_BOTTOM : RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(corner == 0 || corner == 3 ? RelativeLayout.ALIGN_PARENT_LEFT : RelativeLayout.ALIGN_PARENT_RIGHT);
    }

    public boolean c(ViewGroup group, boolean video) {
        return (video ? d.h() : d.i()) != null;
    }
}
