// Stand-in for Google Mobile Ads SDK internals: audio-noisy task.
package com.google.android.gms.internal.ads;

public class hf implements Runnable {
    public final int kind;

    public hf(int kind) {
        this.kind = kind;
    }

    public void run() {
    }
}
