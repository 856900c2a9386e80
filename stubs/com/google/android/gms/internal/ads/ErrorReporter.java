// Stand-in for Google Mobile Ads SDK internals: exception reporter.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class ErrorReporter {
    public final java.util.List<String> tags = new java.util.ArrayList<>();

    public void d(String tag, Throwable t) {
        tags.add(tag);
        Log.e("Ads", tag, t);
    }

    public void b(String tag, Throwable t) {
        tags.add(tag);
        Log.w("Ads", tag, t);
    }
}
