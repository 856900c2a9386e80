// Stand-in for an obfuscated Play Games client Runnable: delivers the current activity to a listener.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import gamesclient.ActivityListener;
import gamesclient.ActivityTracker;

public final class fw0 implements Runnable {
    private final Object tracker;
    private final Object listener;

    // Only kind 18 is ever built.
    public fw0(int kind, Object tracker, Object listener) {
        this.tracker = tracker;
        this.listener = listener;
    }

    public void run() {
        Activity activity = ((ActivityTracker) tracker).currentActivity();
        if (activity != null) {
            ((ActivityListener) listener).onActivity(activity);
        }
    }
}
