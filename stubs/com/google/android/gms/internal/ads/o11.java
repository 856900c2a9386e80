// Stand-in for Google Mobile Ads SDK internals: proto map entry.
package com.google.android.gms.internal.ads;

public class o11 {
    // A proto string field defaults to empty.
    public String key = "";

    public String C() {
        return key;
    }
}
