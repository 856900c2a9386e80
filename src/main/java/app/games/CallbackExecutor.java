/*
 * A singleton Executor that runs every runnable on the main thread. GamesApiManager uses it for
 * the completion listeners of queued calls.
 */
package app.games;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public enum CallbackExecutor implements Executor {
    INSTANCE;

    // Inline when already on the main thread, otherwise posted there, so listeners always run on main.
    public void execute(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            // Each post creates a new Handler on the main looper.
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
