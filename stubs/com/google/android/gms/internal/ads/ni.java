// Stand-in for Google Mobile Ads SDK internals: activity tracker.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class ni {
    public Context b;
}
