// Stand-in for Firebase Remote Config's rollouts subscription handler.
package com.google.firebase.remoteconfig.internal.rollouts;

import app.crashlytics.RolloutStateUpdater;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import rollouts.RolloutState;

public class RolloutsStateSubscriptionsHandler {
    public Source a = new Source();
    public Executor c = Runnable::run;
    public Set d = ConcurrentHashMap.newKeySet();

    // An activated config's rollouts become the active ones and are published to every subscriber.
    public void activate(Collection assignments) {
        synchronized (a.active) {
            a.active.clear();
            a.active.addAll(assignments);
        }
        RolloutState state = new RolloutState();
        state.assignments.addAll(assignments);
        // Subscribers are called on the caller's thread and executor c goes unused, unlike Remote
        // Config, which hands each notification to its executor.
        for (Object subscriber : d) {
            ((RolloutStateUpdater) subscriber).updateRolloutState(state);
        }
    }

    public static class Source {
        private final Set active = new HashSet();
        // Set when the active config cannot be read.
        public Exception error;

        // The active rollout assignments.
        public Task c() {
            if (error != null) {
                return Tasks.forException(error);
            }
            synchronized (active) {
                return Tasks.forResult(new HashSet(active));
            }
        }
    }
}
