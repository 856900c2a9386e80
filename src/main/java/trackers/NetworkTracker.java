/*
 * Reports the active network's capabilities from ConnectivityManager each time it is asked.
 */
package trackers;

import android.app.ActivityThread;
import android.net.ConnectivityManager;

public class NetworkTracker extends BaseTracker {
    public NetworkTracker() {
    }

    // The capabilities of the active network (connected, validated, metered, roaming), or null
    // when no network is active.
    @Override
    public Object currentState() {
        ConnectivityManager manager = ActivityThread.currentApplication().getSystemService(ConnectivityManager.class);
        // Read fresh on each call, with nothing cached; this needs the ACCESS_NETWORK_STATE
        // permission.
        return manager.getNetworkCapabilities(manager.getActiveNetwork());
    }
}
