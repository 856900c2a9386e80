// Stand-in for Google Mobile Ads SDK internals: page content queue.
package com.google.android.gms.internal.ads;

import java.util.LinkedList;

public class rb {
    public Object b = new Object();
    public Object c = new LinkedList();

    public void n(mi snapshot) {
        synchronized (b) {
            ((LinkedList) c).add(snapshot);
        }
    }
}
