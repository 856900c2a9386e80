// Stand-in for the ironSource SDK (event subscriptions).
package com.ironsource;

import android.os.Handler;
import com.ironsource.environment.thread.b_2;
import listeners.EventCallback;

public class gg {
    // The callback type declares no method in this build, so only the thread is checked.
    public static void d(b_2 thread, EventCallback callback) {
        thread.getClass();
        callback.getClass();
    }

    // Drops whatever the handler still holds for this callback.
    public static void f(Handler handler, EventCallback callback) {
        handler.removeCallbacksAndMessages(callback);
    }
}
