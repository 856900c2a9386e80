/*
 * Connects constraint trackers to one listener for a single work spec, and ties each listener
 * registration to a coroutine Job. Cancelling the job removes the listener from every tracker it
 * was added to.
 */
package t1;

import app.constraints.ConstraintTracker;
import app.games.ConstraintsTracker;
import controllers.ConstraintController;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import model.WorkSpec;

public class ConstraintWatcher {
    public ConstraintWatcher() {
    }

    // Listens to the trackers of the spec's constraints until the returned job is cancelled, and
    // tells the listener after each change whether they are still met. Changes arrive on the main
    // thread, where the check runs.
    public static Job listen(ConstraintsTracker tracker, WorkSpec spec, CoroutineDispatcher dispatcher, OnConstraintsChanged listener) {
        // A job with no parent; completing or cancelling it runs every handler registered below.
        Job job = JobKt.Job(null);
        // One runnable is shared by all trackers, so the same instance can be removed from each of
        // them.
        Runnable check = () -> listener.onConstraintsChanged(spec, tracker.checkConstraints(spec));
        for (Object constraint : tracker.constraints) {
            ConstraintController controller = (ConstraintController) constraint;
            // A controller is skipped if it does not apply to the spec or if its tracker is not a
            // ConstraintTracker; if none match, the job watches nothing.
            if (controller.hasConstraint(spec) && controller.tracker instanceof ConstraintTracker) {
                ConstraintTracker constraintTracker = (ConstraintTracker) controller.tracker;
                constraintTracker.addListener(check);
                // Each matching tracker gets its own completion handler, so ending the job
                // detaches the check from every tracker it joined.
                job.invokeOnCompletion(cause -> {
                    constraintTracker.removeListener(check);
                    return Unit.INSTANCE;
                });
            }
        }
        return job;
    }
}
