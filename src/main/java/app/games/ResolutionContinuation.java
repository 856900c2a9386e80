/*
 * Retries a games write after a resolvable failure. The first-form instance, used as a
 * Continuation, passes success through. For a ResolvableApiException it launches the resolution
 * PendingIntent on the current foreground activity. When that succeeds, a second-form instance,
 * used as a SuccessContinuation, issues a write call with method key 6748 built from the step's
 * values and a feature list. The two constructors differ only in argument order.
 */
package app.games;

import android.app.Activity;
import android.app.PendingIntent;

import androidx.room.m;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.internal.ads.tf;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import app.launch.ResolutionLauncher;
import app.resolution.ResolutionResult;
import app.results.OperationResult;

import java.util.List;

public final class ResolutionContinuation implements Continuation, SuccessContinuation {
    public final GamesSignInFlow owner;
    public final m step;
    public final List features;

    public ResolutionContinuation(GamesSignInFlow owner, m step, List features) {
        this.owner = owner;
        this.step = step;
        this.features = features;
    }

    @Override
    public final Task then(Task task) {
        if (task.isSuccessful()) {
            return Tasks.forResult((OperationResult) task.getResult());
        }
        Exception exception = task.getException();
        if (exception instanceof ResolvableApiException) {
            Task resolutionTask;
            PendingIntent pendingIntent = ((ResolvableApiException) exception).getResolution();
            // A missing intent or foreground activity fails the chain early, and onSuccessTask
            // below then skips the write.
            if (pendingIntent == null) {
                resolutionTask = Tasks.forException(new IllegalArgumentException("Resolution intent must not be null."));
            } else {
                Activity activity = owner.activityTracker.currentActivity();
                if (activity == null) {
                    resolutionTask = Tasks.forException(new IllegalStateException("Foreground activity is missing."));
                } else {
                    TaskCompletionSource source = new TaskCompletionSource();
                    // The launch's success and failure are forwarded to source through the two
                    // adapters, and source's task continues the chain.
                    ResolutionLauncher.launch(activity, pendingIntent).addOnSuccessListener(new TaskCompletionAdapter(source, 3)).addOnFailureListener(new TaskCompletionAdapter(source, 2));
                    resolutionTask = source.getTask();
                }
            }
            return resolutionTask.onSuccessTask(new ResolutionContinuation(owner, this.features, this.step));
        }
        // A failed task that carries no exception is reported as an ApiException with status code
        // 8.
        if (exception == null) {
            exception = new ApiException(new Status(8));
        }
        return Tasks.forException(exception);
    }

    public ResolutionContinuation(GamesSignInFlow owner, List features, m step) {
        this.owner = owner;
        this.features = features;
        this.step = step;
    }

    @Override
    public final Task then(Object resolutionStatus) {
        List features = this.features;
        // An unsuccessful resolution still issues the write, but with FeatureArrayList.DEFAULT in
        // place of the requested features.
        if (!((ResolutionResult) resolutionStatus).successful) {
            features = FeatureArrayList.DEFAULT;
        }
        // The GoogleApi is taken from owner.apiProvider at call time, not at construction.
        return ((GoogleApi) this.owner.apiProvider.get()).doWrite(TaskApiCall.builder().run(new tf(step.b, step.c, features)).setMethodKey(6748).build());
    }
}
