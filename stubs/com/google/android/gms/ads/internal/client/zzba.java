// Stand-in for Google Mobile Ads' flag access point (com.google.android.gms.ads.internal.client).
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.internal.ads.FlagReader;

public class zzba {
    private static final FlagReader reader = new FlagReader();

    public static FlagReader zzc() {
        return reader;
    }
}
