/*
 * Listens to application activity callbacks but acts only on resumes. When the GamesContext has a
 * manager whose sign-in state is still UNINITIALIZED, it submits a kind 0 ManagerTask, which
 * starts an automatic sign-in. All the other callbacks are empty.
 */
package app.games;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * The automatic authenticator: the first time an activity comes to the foreground while the
 * player was never signed in, an automatic (no UI) sign-in is started.
 */
public class GamesHelper implements Application.ActivityLifecycleCallbacks {
    public final Application application;
    public boolean registered;
    private final GamesContext context;

    public GamesHelper(GamesContext context, Application application) {
        this.context = context;
        this.application = application;
    }

    public void onActivityResumed(Activity activity) {
        GamesApiManager manager = context.manager;
        // Once any sign-in starts, authenticate moves the state out of UNINITIALIZED, so later
        // resumes submit nothing. A null manager is skipped.
        if (manager != null && manager.authState.get() == AuthState.UNINITIALIZED) {
            GamesUtils.logDebug("AutomaticGamesAuthenticator", "Starting automatic sign-in");
            GamesApiManager.submit(new ManagerTask(manager, 0));
        }
    }

    public void onActivityCreated(Activity activity, Bundle state) {
    }

    public void onActivityStarted(Activity activity) {
    }

    public void onActivityPaused(Activity activity) {
    }

    public void onActivityStopped(Activity activity) {
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle state) {
    }

    public void onActivityDestroyed(Activity activity) {
    }
}
