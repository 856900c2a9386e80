// Stand-in for an obfuscated Play Games client Runnable: delivers the current activity to a listener.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import gamesclient.ActivityListener;
import gamesclient.ActivityTracker;

public final class fw0 implements Runnable {
    private final Object a;
    private final Object b;

    // Only kind 18 is ever built.
    public fw0(int kind, Object a, Object b) {
        this.a = a;
        this.b = b;
    }

    public void run() {
        Activity activity = ((ActivityTracker) a).currentActivity();
        if (activity != null) {
            ((ActivityListener) b).onActivity(activity);
        }
    }
}
