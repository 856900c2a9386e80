// Stand-in for Google Mobile Ads SDK internals: activity tracker monitor.
package com.google.android.gms.internal.ads;

public class qi {
    public Object a = new Object();
    public ni b;
}
