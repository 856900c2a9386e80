// Stand-in for Google Play services' app measurement internals (com.google.android.gms.internal.measurement).
package com.google.android.gms.internal.measurement;

// The measurement SDK client: work runs in order on one background thread.
public class zzez {
    public Boolean dataCollectionEnabled;
    private final java.util.concurrent.Executor executor = java.util.concurrent.Executors.newSingleThreadExecutor();

    public void c(Runnable task) {
        executor.execute(task);
    }
}
