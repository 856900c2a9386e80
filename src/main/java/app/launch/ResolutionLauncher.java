/*
 * Shows a PendingIntent's UI for a result and returns a Task for the outcome. launch adds a
 * view-less ResultFragment holding the intent. The fragment starts the intent in onCreate, turns
 * the result code into a ResolutionResult in onActivityResult, and then removes itself. The Task
 * comes from the fragment's own TaskCompletionSource, so launch returns before anything has
 * started.
 */
package app.launch;

import android.app.Activity;
import android.app.Fragment;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import app.resolution.ResolutionResult;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Starts a resolution PendingIntent from the activity through a headless fragment, which is the
 * only way to get the activity result back; the Task gets ResolutionResult(successful = RESULT_OK).
 */
public final class ResolutionLauncher {
    public static Task launch(Activity activity, PendingIntent intent) {
        ResultFragment fragment = new ResultFragment();
        fragment.intent = intent;
        // commitAllowingStateLoss lets the add go through even after the activity has saved its
        // state.
        activity.getFragmentManager().beginTransaction().add(fragment, "games_resolution").commitAllowingStateLoss();
        return fragment.source.getTask();
    }

    // Public and static so the framework can re-create it; a re-created one has no intent and just leaves.
    public static final class ResultFragment extends Fragment {
        /**
         * Made together with the fragment, so launch can hand out its Task before onCreate runs.
         */
        final TaskCompletionSource source = new TaskCompletionSource();
        PendingIntent intent;

        public void onCreate(Bundle state) {
            super.onCreate(state);
            if (intent == null) {
                finish();
                return;
            }
            try {
                // Request code 9001 is not checked when the result arrives; no fill-in intent,
                // flags or options are passed.
                startIntentSenderForResult(intent.getIntentSender(), 9001, null, 0, 0, 0, null);
            } catch (IntentSender.SendIntentException e) {
                // A send failure fails the Task with that exception and removes the fragment, so
                // no activity result follows.
                source.trySetException(e);
                finish();
            }
        }

        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            ResolutionResult result = new ResolutionResult();
            // Only RESULT_OK counts as success; a cancel or any other code gives false, and the
            // returned data Intent is ignored.
            result.successful = resultCode == Activity.RESULT_OK;
            source.trySetResult(result);
            finish();
        }

        /**
         * Removal also allows state loss, so the fragment can leave even after
         * onSaveInstanceState.
         */
        private void finish() {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
