// Stand-in for Google Mobile Ads SDK internals: attribution badge layout.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.RelativeLayout;

public class jo extends RelativeLayout {
    public static float[] b = {5, 5, 5, 5, 5, 5, 5, 5};
    public AnimationDrawable a;

    public jo(Context context) {
        super(context);
    }
}
