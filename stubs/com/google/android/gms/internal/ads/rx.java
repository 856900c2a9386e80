// Stand-in for Google Mobile Ads SDK internals: audio output tracker and error-reporter factory.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class rx {
    public Object k;
    public Object j;
    private Object capabilities;

    public Object j() {
        return capabilities;
    }

    public void k(Object capabilities) {
        this.capabilities = capabilities;
    }

    public static final ErrorReporter all = new ErrorReporter();
    public static final ErrorReporter sampled = new ErrorReporter();

    public static ErrorReporter e(Context context) {
        return all;
    }

    public static ErrorReporter a(Context context) {
        return sampled;
    }
}
