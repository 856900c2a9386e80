/*
 * Performs process-wide setup of the games SDK once and keeps the result in the static instance
 * reference. initialize uses double-checked locking on instance. The first caller resolves the
 * Application, reuses or creates the shared GamesContext, stores the initializer, starts the
 * "initialize-shortcuts" thread and registers the lifecycle callbacks of the context's helper and
 * of the activity tracker. Every call ends by setting initialized, which getApplication checks
 * before it reads instance.
 */
package app.games;

import android.app.Application;
import android.content.Context;

import assetpacks.ContextTask;

import gamesclient.ActivityTracker;

import com.google.android.gms.common.internal.n0_2;

import java.util.concurrent.atomic.AtomicReference;

public final class GamesSdkInitializer {
    public static final AtomicReference instance = new AtomicReference();
    public static boolean initialized = false;
    public final Application application;

    public GamesSdkInitializer(Application application, GamesContext gamesContext, ActivityTracker tracker, ContextTask task) {
        this.application = application;
    }

    public static void checkInitialized() {
        n0_2.k("PlayGamesSdk has not been initialized. Ensure that PlayGamesSdk.initialize() has been called.", initialized);
    }

    public static Application getApplication() {
        checkInitialized();
        // initialize stores instance before it sets initialized, so instance is set here whenever
        // the flag was set by initialize.
        return ((GamesSdkInitializer) instance.get()).application;
    }

    public static void initialize(Context context) {
        Application application;
        n0_2.b(context != null);
        if (instance.get() == null) {
            synchronized (instance) {
                // The second check runs under the lock, so threads that both passed the first
                // check cannot build two initializers.
                if (instance.get() == null) {
                    Context applicationContext = context.getApplicationContext();
                    if (applicationContext != null) {
                        application = (Application) applicationContext;
                    } else {
                        // Without an application context, context itself must be an Application,
                        // or this cast throws ClassCastException.
                        application = (Application) context;
                    }
                    AtomicReference contextRef = GamesContext.instanceRef;
                    GamesContext gamesContext = (GamesContext) contextRef.get();
                    if (gamesContext == null) {
                        GamesContext created = new GamesContext(application, GamesInitializer.getInstance(application));
                        // Publish the new context unless another thread already did.
                        while (!contextRef.compareAndSet(null, created) && contextRef.get() == null) {
                        }
                        // Reads whichever context won the publish race, which may be one created
                        // by another thread rather than created.
                        gamesContext = (GamesContext) contextRef.get();
                        n0_2.i(gamesContext);
                    }
                    ActivityTracker tracker = ActivityTracker.getInstance(application);
                    ContextTask task = new ContextTask(context, 3);
                    // instance is set before the background thread starts and before any callbacks
                    // are registered.
                    instance.set(new GamesSdkInitializer(application, gamesContext, tracker, task));
                    new Thread(new androidx.activity.QueuedTask(task, 10), "initialize-shortcuts").start();
                    GamesUtils.logDebug("AutomaticGamesAuthenticator", "startWatching()");
                    GamesHelper watcher = gamesContext.helper;
                    // The registered flag keeps the helper from being registered twice; the
                    // tracker's flag is instead checked under tracker.lock.
                    if (!watcher.registered) {
                        watcher.application.registerActivityLifecycleCallbacks(watcher);
                        watcher.registered = true;
                    }
                    synchronized (tracker.lock) {
                        if (!tracker.registered) {
                            tracker.application.registerActivityLifecycleCallbacks(tracker.callbacks);
                            tracker.registered = true;
                        }
                    }
                }
            }
        }
        // This also runs when instance was already set, so repeated calls only set the flag again.
        initialized = true;
    }
}
