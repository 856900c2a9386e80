/*
 * On success of the config task, copies its assignment collection into a new RolloutState and
 * passes that state to the updater.
 */
package remoteconfig;

import app.crashlytics.RolloutStateUpdater;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler;
import java.util.Collection;
import rollouts.RolloutState;

// The config task yields the active rollout assignments.
public class SubscriptionListener implements OnSuccessListener {
    private final RolloutStateUpdater updater;

    public SubscriptionListener(int kind, RolloutsStateSubscriptionsHandler handler, Task task, RolloutStateUpdater updater) {
        this.updater = updater;
    }

    @Override
    public void onSuccess(Object assignments) {
        // A fresh state on each success, so a state handed out earlier is never changed
        // afterwards.
        RolloutState state = new RolloutState();
        // The result must be a Collection or the cast throws; the HashSet folds assignments that
        // are equal into one.
        state.assignments.addAll((Collection) assignments);
        updater.updateRolloutState(state);
    }
}
