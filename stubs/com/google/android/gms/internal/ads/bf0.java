// Stand-in for Google Mobile Ads SDK internals: native ad assets; the base holds no loaded asset.
package com.google.android.gms.internal.ads;

import android.view.View;

public class bf0 {
    public View d;

    public Object s() {
        return null;
    }

    public HostView h() {
        return null;
    }

    public HostView i() {
        return null;
    }
}
