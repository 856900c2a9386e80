/*
 * One controller that covers five work constraints, chosen by kind. hasConstraint says whether a
 * WorkSpec asks for this kind's requirement. isConstrained says whether the tracker's current
 * state blocks it.
 */
package controllers;

import android.net.NetworkCapabilities;
import model.WorkSpec;
import trackers.BaseTracker;

// Kinds: 0 charging, 1 battery not low, 4 storage not low (Boolean states); 2 connected, 3 unmetered (NetworkCapabilities).
public class TrackerController extends ConstraintController {
    private final int kind;

    public TrackerController(BaseTracker tracker) {
        // Without a kind, the controller checks battery not low, which is kind 1.
        this(tracker, 1);
    }

    public TrackerController(BaseTracker tracker, int kind) {
        this.tracker = tracker;
        this.kind = kind;
    }

    public boolean hasConstraint(WorkSpec spec) {
        switch (kind) {
            case 0:
                return spec.requiresCharging;
            case 1:
                return spec.requiresBatteryNotLow;
            case 4:
                return spec.requiresStorageNotLow;
            default:
                // Kind 2 serves network type 1 (connected), kind 3 type 2 (unmetered).
                return spec.requiredNetworkType == kind - 1;
        }
    }

    public boolean isConstrained(Object state) {
        switch (kind) {
            case 2:
                // Connected needs both internet and validated capabilities; a null state lacks
                // both.
                return lacks(state, NetworkCapabilities.NET_CAPABILITY_INTERNET) || lacks(state, NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            case 3:
                return lacks(state, NetworkCapabilities.NET_CAPABILITY_NOT_METERED);
            default:
                // Only Boolean.TRUE lets work run, so false or a null state holds it back.
                return !Boolean.TRUE.equals(state);
        }
    }
}
