// Stand-in for Google Mobile Ads SDK internals: exception reporter.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class ErrorReporter {
    public void d(String tag, Throwable t) {
        Log.e("Ads", tag, t);
    }

    public void b(String tag, Throwable t) {
        Log.w("Ads", tag, t);
    }
}
