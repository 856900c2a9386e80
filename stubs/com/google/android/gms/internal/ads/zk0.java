// Stand-in for Google Mobile Ads SDK internals: player message queue.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class zk0 {
    private final List<Object> pending = new ArrayList<>();

    public void c(int what, Object event) {
        pending.add(event);
    }

    // No listener is registered with this stand-in, so a flush drops the queued events.
    public void d() {
        pending.clear();
    }
}
