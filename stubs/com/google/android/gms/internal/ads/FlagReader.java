// Stand-in for Google Mobile Ads SDK internals: ads flag reader.
package com.google.android.gms.internal.ads;

public class FlagReader {
    public Object a(Flag flag) {
        return flag.get();
    }
}
