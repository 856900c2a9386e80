// Stand-in for Google Mobile Ads SDK internals: player listener task.
package com.google.android.gms.internal.ads;

public class o70 implements Runnable {
    public o70(j10 listener, int kind) {
    }

    public void run() {
    }
}
