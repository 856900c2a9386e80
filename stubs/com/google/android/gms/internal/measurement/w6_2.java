// Stand-in for Google Play services' app measurement internals (com.google.android.gms.internal.measurement).
package com.google.android.gms.internal.measurement;

public class w6_2 implements Runnable {
    private final zzez client;
    private final boolean enabled;

    public w6_2(zzez client, boolean enabled) {
        this.client = client;
        this.enabled = enabled;
    }

    public void run() {
        client.dataCollectionEnabled = enabled;
    }
}
