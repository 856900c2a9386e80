// Stand-in for Google Mobile Ads SDK internals: connectivity monitor.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public class dp0 {
    public Executor a;
}
