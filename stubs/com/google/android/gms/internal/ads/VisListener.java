// Stand-in for Google Mobile Ads SDK internals: visibility listener.
package com.google.android.gms.internal.ads;

import android.view.View;

public interface VisListener {
    void a(View view, wy0 state);
}
