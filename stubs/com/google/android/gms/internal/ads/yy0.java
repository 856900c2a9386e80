// Stand-in for Google Mobile Ads SDK internals: visibility tracker.
package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.Map;

public class yy0 {
    public Map d = new HashMap();
    public VisListener e;
}
