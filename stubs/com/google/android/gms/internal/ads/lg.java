// Stand-in for Google Mobile Ads SDK internals: app signal loader.
package com.google.android.gms.internal.ads;

import android.content.Context;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public class lg {
    public Context a;
    public ExecutorService b;
    public qe h;
    public Future i;
    public boolean l;
}
