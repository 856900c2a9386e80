package app.games;

import android.app.Application;

import app.multi.TaskDispatcher;
import gamesclient.ActivityTracker;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Utility for creating a {@link GamesApiManager}.
 */
public abstract class GamesInitializer {

    public static final AtomicReference<GamesApiManager> instance = new AtomicReference<GamesApiManager>();

    public static GamesApiManager getInstance(Application application) {
        // If a manager has already been published, it is returned without building a new one.
        GamesApiManager manager = instance.get();
        if (manager != null) {
            return manager;
        }

        String packageName = application.getPackageName();
        AccountOptions options = new AccountOptions(packageName);
        ActivityTracker tracker = ActivityTracker.getInstance(application);
        GamesTaskHandler resolver = new GamesTaskHandler(
                1, application, tracker, new TaskDispatcher(7, application, options));

        manager = new GamesApiManager(application, tracker, resolver);

        // Several threads may each build a manager. Only the first compareAndSet publishes its
        // manager, and the others drop theirs.
        while (!instance.compareAndSet(null, manager)) {
            if ((manager = instance.get()) != null) {
                break;
            }
        }
        // Re-reading the reference makes every caller return the one published instance.
        manager = instance.get();
        com.google.android.gms.common.internal.n0_2.i(manager);
        return manager;
    }
}
