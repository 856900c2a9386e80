// Stand-in for Google Mobile Ads SDK internals: UI thread runner.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

public class md0 {
    public static void o(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }
}
