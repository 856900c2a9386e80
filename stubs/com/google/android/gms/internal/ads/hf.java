// Stand-in for Google Mobile Ads SDK internals: audio-noisy task.
package com.google.android.gms.internal.ads;

public class hf implements Runnable {
    public hf(int kind) {
    }

    public void run() {
    }
}
