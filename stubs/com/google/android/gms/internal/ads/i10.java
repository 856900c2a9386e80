// Stand-in for Google Mobile Ads SDK internals: ads background executor.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class i10 {
    public static Executor f = Executors.newCachedThreadPool();
}
