package app.games;

import android.app.Application;

import app.multi.TaskDispatcher;
import gamesclient.ActivityTracker;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Utility for creating a {@link GamesStore}.
 */
public abstract class GamesInitializer {

    public static final AtomicReference<GamesApiManager> instance = new AtomicReference<GamesApiManager>();

    public static GamesApiManager getInstance(Application application) {
        AtomicReference<GamesApiManager> ref = instance;

        // If a store has already been published, it is returned without building a new one.
        GamesApiManager store = ref.get();
        if (store != null) {
            return store;
        }

        String packageName = application.getPackageName();
        AccountOptions feature = new AccountOptions(packageName);
        ActivityTracker delegate = ActivityTracker.getInstance(application);
        GamesTaskHandler resolver = new GamesTaskHandler(
                1, application, delegate, new TaskDispatcher(7, application, feature));

        store = new GamesApiManager(application, delegate, resolver);

        // Several threads may each build a store. Only the first compareAndSet publishes its
        // store, and the others drop theirs.
        while (!ref.compareAndSet(null, store)) {
            if ((store = ref.get()) != null) {
                break;
            }
        }
        // Re-reading the reference makes every caller return the one published instance.
        store = ref.get();
        com.google.android.gms.common.internal.n0_2.i(store);
        return store;
    }
}
