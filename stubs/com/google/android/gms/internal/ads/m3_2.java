// Stand-in for Google Mobile Ads SDK internals: font callback.
package com.google.android.gms.internal.ads;

import android.graphics.Typeface;

public class m3_2 {
    public void b(Typeface typeface) {
    }
}
