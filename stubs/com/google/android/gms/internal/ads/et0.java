// Stand-in for Google Mobile Ads SDK internals: handler wrapper.
package com.google.android.gms.internal.ads;

import android.os.Handler;

public class et0 {
    public Handler a;

    public boolean e(Runnable task) {
        return a.post(task);
    }
}
