/*
 * Keeps a weak reference to the activity most recently created, started or resumed, and notifies
 * the registered listeners on every resume. One process-wide instance is published through an
 * atomic reference. All access to the current reference and to the listener list goes through
 * lock.
 */
package gamesclient;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class ActivityTracker {
    public static final AtomicReference INSTANCE_REF = new AtomicReference();
    public final Object lock = new Object();
    /**
     * Guarded by lock and copied before listeners are notified.
     */
    public final List listeners = new ArrayList();
    public boolean registered;
    public Application application;
    // Weak so a tracked activity can still be collected after it is destroyed elsewhere.
    private WeakReference current = new WeakReference(null);
    public Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        public void onActivityCreated(Activity activity, Bundle state) {
            setCurrent(activity);
        }

        public void onActivityStarted(Activity activity) {
            setCurrent(activity);
        }

        public void onActivityResumed(Activity activity) {
            setCurrent(activity);
            // Listeners are called on a copy taken under lock and run outside it, so a listener
            // can add or remove listeners without a ConcurrentModificationException and without
            // holding the lock.
            Object[] copy;
            synchronized (lock) {
                copy = listeners.toArray();
            }
            for (Object listener : copy) {
                ((ActivityListener) listener).onActivity(activity);
            }
        }

        public void onActivityPaused(Activity activity) {
        }

        public void onActivityStopped(Activity activity) {
        }

        public void onActivitySaveInstanceState(Activity activity, Bundle state) {
        }

        public void onActivityDestroyed(Activity activity) {
            synchronized (lock) {
                // Only the tracked activity clears the reference: if A is destroyed after B has
                // started, B stays current.
                if (current.get() == activity) {
                    current = new WeakReference(null);
                }
            }
        }
    };

    public static ActivityTracker getInstance(Application application) {
        // Two threads may each build a tracker. compareAndSet lets one of them win; the loser's
        // tracker and its application argument are discarded.
        ActivityTracker tracker = (ActivityTracker) INSTANCE_REF.get();
        if (tracker == null) {
            tracker = new ActivityTracker();
            tracker.application = application;
            if (!INSTANCE_REF.compareAndSet(null, tracker)) {
                tracker = (ActivityTracker) INSTANCE_REF.get();
            }
        }
        return tracker;
    }

    public Activity currentActivity() {
        synchronized (lock) {
            return (Activity) current.get();
        }
    }

    private void setCurrent(Activity activity) {
        synchronized (lock) {
            current = new WeakReference(activity);
        }
    }
}
