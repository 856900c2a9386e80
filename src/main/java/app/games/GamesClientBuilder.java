/*
 * Builds the GamesClient for the Games API from the given options, falling back to defaults built
 * by zzi.zza().zzd() when none are passed. When options.zzn.a is set, the client's
 * activityListener is added to the app-wide ActivityTracker's listener list under the tracker's
 * lock. On the main thread the listener is then handed the tracker's current activity at once. On
 * any other thread the work is posted as an fw0 to the main-thread executor, and the client is
 * returned without waiting for it.
 */
package app.games;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.games.zzi;
import com.google.android.gms.internal.ads.fw0;
import com.google.android.gms.tasks.TaskExecutors;

import gamesclient.ActivityListener;
import gamesclient.ActivityTracker;
import gamesclient.GamesClient;

public class GamesClientBuilder
        extends Api.AbstractClientBuilder {

    @Override
    public final int getPriority() {
        // The builder always reports priority 1, whatever the options.
        return 1;
    }

    @Override
    public final Api.Client buildClient(
            Context context,
            Looper looper,
            com.google.android.gms.common.internal.i_2 settings,
            Object apiOptions,
            ConnectionCallbacks callbacks,
            OnConnectionFailedListener listener) {
        zzi options;
        if (apiOptions != null) {
            options = (zzi) apiOptions;
        } else {
            // A null apiOptions is the only case that builds defaults; any other value is cast to
            // zzi, so an object of another type throws ClassCastException here.
            options = zzi.zza().zzd();
        }

        GamesClient client = new GamesClient(
                context, looper, settings, options, callbacks, listener);

        // When this flag is off, no listener is registered, and the client is returned straight
        // away from the last line.
        if (options.zzn.a) {
            ActivityTracker tracker =
                    ActivityTracker.getInstance((Application)
                            context.getApplicationContext());

            ActivityListener activityListener = client.activityListener;
            com.google.android.gms.common.internal.n0_2.i(activityListener);

            // The tracker's lock guards its listener list, so this add cannot interleave with
            // other threads that use the same lock.
            synchronized (tracker.lock) {
                tracker.listeners.add(activityListener);
            }

            // Looper.myLooper() is null on a thread without a looper, so such threads also take
            // this branch.
            if (Looper.myLooper() != Looper.getMainLooper()) {

                // The posted fw0 runs later on the main thread, so the client may be used before
                // that step has happened.
                TaskExecutors.MAIN_THREAD.execute
                        (new fw0(18, tracker, activityListener));
                return client;
            }
            Activity activity = tracker.currentActivity();
            // currentActivity() can return null, for example before any activity is tracked; the
            // listener is then not called here.
            if (activity != null) {
                activityListener.onActivity(activity);
            }
            return client;
        }
        return client;
    }
}
