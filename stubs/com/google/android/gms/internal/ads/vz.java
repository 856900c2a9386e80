// Stand-in for Google Mobile Ads SDK internals: screenshot recorder.
package com.google.android.gms.internal.ads;

public class vz {
    public Object h = new Object();
    public fs1 a = new fs1();

    {
        a.b = new qv1();
    }
}
