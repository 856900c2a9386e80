// Stand-in for Firebase Remote Config's entry point.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler;
import java.util.Objects;

public class FirebaseRemoteConfig {
    private final RolloutsStateSubscriptionsHandler subscriptions = new RolloutsStateSubscriptionsHandler();

    public RolloutsStateSubscriptionsHandler getRolloutsStateSubscriptionsHandler() {
        return subscriptions;
    }

    // Activation: true only when a fetched config exists and differs from the active one.
    public static Object e(Task fetched, Task active) {
        boolean activated = fetched.isSuccessful() && fetched.getResult() != null && !(active.isSuccessful() && Objects.equals(fetched.getResult(), active.getResult()));
        return Tasks.forResult(activated);
    }
}
