/*
 * For work that asks for network type 4, allows running only when capabilities exist and lack
 * NOT_METERED.
 */
package controllers;

import android.net.NetworkCapabilities;
import model.WorkSpec;
import trackers.BaseTracker;

// Metered requirement: held back with no network or on an unmetered one.
public class NetworkTypeController extends ConstraintController {
    public NetworkTypeController(BaseTracker tracker) {
        this.tracker = tracker;
    }

    public boolean hasConstraint(WorkSpec spec) {
        return spec.requiredNetworkType == 4;
    }

    public boolean isConstrained(Object state) {
        // Example: a network that reports NOT_METERED makes lacks return false, so the work is
        // constrained.
        return state == null || !lacks(state, NetworkCapabilities.NET_CAPABILITY_NOT_METERED);
    }
}
