/*
 * Tracks state listeners and keeps a broadcast receiver registered only while it is needed.
 * Callers change listeners or enabled, then call update to register or drop the receiver.
 * notifyListeners sends one state object to every listener. Both methods guard the listener set
 * with the registry's lock.
 */
package assetpacks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import app.support.DispatchingReceiver;
import app.support.LoggingRequest;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;

public class ListenerRegistry {
    /**
     * Null whenever no receiver is registered; update keeps this field in step with the context
     * registration.
     */
    public Object receiver;
    public boolean enabled;
    public final LoggingRequest logger = new LoggingRequest("ListenerRegistry", 0);
    public final Set listeners = new HashSet();
    // Where the receiver is registered, and for the Play Store's broadcasts it names.
    public final Context context;
    public final IntentFilter filter;

    public ListenerRegistry(Context context, IntentFilter filter) {
        this.context = context;
        this.filter = filter;
    }

    // A receiver exists exactly while someone listens or updates are enabled. It is kind 9, the
    // update-broadcast branch of DispatchingReceiver.
    public synchronized void update() {
        if (!enabled && listeners.isEmpty()) {
            if (receiver != null) {
                context.unregisterReceiver((BroadcastReceiver) receiver);
            }
            receiver = null;
        } else if (receiver == null) {
            receiver = new DispatchingReceiver(this, 9);
            // RECEIVER_EXPORTED lets broadcasts sent by other apps reach the receiver.
            context.registerReceiver((BroadcastReceiver) receiver, filter, Context.RECEIVER_EXPORTED);
        }
    }

    public void notifyListeners(Object state) {
        ArrayList copy;
        synchronized (this) {
            // Copies the set under the lock, then calls listeners outside it, so a listener may
            // add or remove listeners without blocking or disturbing the loop.
            copy = new ArrayList(listeners);
        }
        for (Object listener : copy) {
            // Only these two listener types are called; any other object in the set is skipped.
            if (listener instanceof com.unity3d.player.d_2) {
                ((com.unity3d.player.d_2) listener).onStateUpdate(state);
            } else if (listener instanceof Consumer) {
                ((Consumer) listener).accept(state);
            }
        }
    }
}
