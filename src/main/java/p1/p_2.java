package p1;

import android.content.Context;
import java.util.concurrent.Executors;
import threading.ServiceExecutors;
import trackers.Trackers;

public class p_2 {
    private static p_2 instance;
    public final WorkDb c = new WorkDb();
    public final Object d = new ServiceExecutors(Executors.newSingleThreadExecutor());
    public final Trackers j = new Trackers();

    public p_2() {
    }

    // One WorkManager per process.
    public static synchronized p_2 b(Context context) {
        if (instance == null) {
            instance = new p_2();
        }
        return instance;
    }
}
