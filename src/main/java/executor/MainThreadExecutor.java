/*
 * Groups a shared lock object, a main-thread Handler that starts out null, and a fixed pool of
 * four IO threads.
 */
package executor;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class MainThreadExecutor {
    public final Object lock = new Object();
    public volatile Handler mainHandler;
    public Executor ioExecutor = Executors.newFixedThreadPool(4);

    // An async handler skips the vsync barrier, so posted work is not held behind frame drawing.
    public static Handler createAsyncHandler(Looper looper) {
        // Handler.createAsync exists only from Android API level 28.
        return Handler.createAsync(looper);
    }
}
