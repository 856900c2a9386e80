/*
 * Base for controllers that decide, from a tracker's state, whether a work spec's requirement is
 * met; subclasses set tracker themselves.
 */
package controllers;

import android.net.NetworkCapabilities;
import model.WorkSpec;
import trackers.BaseTracker;

public abstract class ConstraintController {
    public BaseTracker tracker;

    public abstract boolean hasConstraint(WorkSpec spec);

    public abstract boolean isConstrained(Object state);

    static boolean lacks(Object capabilities, int capability) {
        // A null capabilities object counts as lacking every capability; a non-null state must be
        // a NetworkCapabilities.
        return capabilities == null || !((NetworkCapabilities) capabilities).hasCapability(capability);
    }
}
