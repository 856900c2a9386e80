// Stand-in for Google Mobile Ads SDK internals: ad overlay context holder.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zzbym {
    public Context a;
}
