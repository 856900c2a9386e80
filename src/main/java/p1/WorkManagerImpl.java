/*
 * Process-wide holder of the work database, a single-thread task executor and the trackers,
 * reached through getInstance.
 */
package p1;

import android.content.Context;
import java.util.concurrent.Executors;
import threading.ServiceExecutors;
import trackers.Trackers;

public class WorkManagerImpl {
    private static WorkManagerImpl instance;
    public final WorkDb workDatabase = new WorkDb();
    /**
     * One background thread, so submitted tasks run one at a time in submission order.
     */
    public final Object taskExecutor = new ServiceExecutors(Executors.newSingleThreadExecutor());
    public final Trackers trackers = new Trackers();

    public WorkManagerImpl() {
    }

    // One WorkManager per process.
    public static synchronized WorkManagerImpl getInstance(Context context) {
        // Because the method is synchronized, the null check and the creation happen together, so
        // getInstance never builds two instances; the context argument is not used.
        if (instance == null) {
            instance = new WorkManagerImpl();
        }
        return instance;
    }
}
