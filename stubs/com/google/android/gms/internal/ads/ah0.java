// Stand-in for Google Mobile Ads SDK internals: ping builder.
package com.google.android.gms.internal.ads;

import android.net.Uri;
import android.util.Log;

public class ah0 {
    public static final java.util.List<String> sent = new java.util.ArrayList<>();
    private final Uri.Builder ping = new Uri.Builder();

    public void A(String key, String value) {
        ping.appendQueryParameter(key, value);
    }

    // The ping server is not rebuilt; the encoded ping is logged instead.
    public void B() {
        sent.add(ping.build().getEncodedQuery());
        Log.d("Ads", "ping " + ping.build().getEncodedQuery());
    }
}
