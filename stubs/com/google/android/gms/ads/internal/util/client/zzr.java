// Stand-in for Google Mobile Ads' dynamite loading failure (com.google.android.gms.ads.internal.util.client).
package com.google.android.gms.ads.internal.util.client;

public class zzr extends Exception {
    public zzr() {
    }
}
