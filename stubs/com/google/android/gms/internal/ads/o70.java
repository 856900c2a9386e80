// Stand-in for Google Mobile Ads SDK internals: player listener task.
package com.google.android.gms.internal.ads;

public class o70 implements Runnable {
    public final j10 listener;
    public final int kind;

    public o70(j10 listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    public void run() {
    }
}
