// Stand-in for Google Mobile Ads SDK internals: player message queue.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class zk0 {
    private final List<Object> pending = new ArrayList<>();
    public final List<Object> flushed = new ArrayList<>();

    public void c(int what, Object event) {
        pending.add(event);
    }

    public void d() {
        flushed.addAll(pending);
        pending.clear();
    }
}
