// Stand-in for Google Mobile Ads SDK internals: tracked view entry.
package com.google.android.gms.internal.ads;

import android.view.View;

public class uy0 {
    public boolean f;
    public VisListener b;

    public void b(View view) {
        if (!view.isShown()) {
            b.a(view, wy0.NOT_VISIBLE);
        }
    }
}
