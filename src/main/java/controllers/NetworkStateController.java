/*
 * For work that asks for network type 3, decides whether the current NetworkCapabilities hold it
 * back; a null state counts as no network, so that work stays held back.
 */
package controllers;

import android.net.NetworkCapabilities;
import model.WorkSpec;
import trackers.BaseTracker;

// Not-roaming requirement: held back while the active network roams or there is none.
public class NetworkStateController extends ConstraintController {
    public NetworkStateController(BaseTracker tracker) {
        this.tracker = tracker;
    }

    public boolean hasConstraint(WorkSpec spec) {
        return spec.requiredNetworkType == 3;
    }

    public boolean isConstrained(Object state) {
        return lacks(state, NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING);
    }
}
