/*
 * An Activity base class that wires fully-drawn reporting, activity-result dispatch and saved
 * state together. The reporter's callback, TargetFunction kind 0, calls back into reportFullyDrawn
 * here. Once content changes, the draw executor starts watching draws. onSaveInstanceState stores
 * the registry's state under a single key, and onActivityResult lets the registry claim a result
 * before the platform handler sees it.
 */
package androidx.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import java.util.ArrayList;

public class ComponentActivity extends Activity {
    /**
     * Declared before mFullyDrawnReporter because field initialisers run in order and the reporter
     * is built with this executor.
     */
    final NextDrawExecutor reportFullyDrawnExecutor = new NextDrawExecutor(this);
    public final FullyDrawnReporter mFullyDrawnReporter = new FullyDrawnReporter(reportFullyDrawnExecutor, new TargetFunction(this, 0));
    public final ComponentResultRegistry registry = new ComponentResultRegistry();
    // The menu host's invalidation callback, the registry's saved-state provider and the
    // context-available listener, as the activity library makes them.
    final Runnable menuInvalidator = new TargetRunnable(this, 0);
    final f1.SavedStateProvider savedStateProvider = new StateBundleProvider(this, 0);
    final c.OnContextAvailableListener contextAvailableListener = new ContextAvailableListener(this);

    public ComponentActivity() {
    }

    // The reporter records it, so the draw watcher can stop.
    @Override
    public void reportFullyDrawn() {
        // The flag is set under the reporter's lock, so a report() that is already posted sees it
        // and does not call back here again.
        synchronized (mFullyDrawnReporter.lock) {
            mFullyDrawnReporter.reportedFullyDrawn = true;
        }
        super.reportFullyDrawn();
    }

    public void invalidateMenu() {
        invalidateOptionsMenu();
    }

    // The draw watcher follows the decor view once content is set.
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        reportFullyDrawnExecutor.watch(getWindow().getDecorView());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The bundle comes from StateBundleProvider kind 0, which is registryState below, and the
        // key must match the one used when restoring.
        outState.putBundle("android:support:activity-result", savedStateProvider.saveState());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result the registry handles is not passed on to Activity's own handler.
        if (!registry.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    // The saved state is the activity-result registry: request codes with their keys, the keys
    // still awaiting a result, and the results that arrived with no callback.
    public static Bundle registryState(ComponentActivity activity) {
        ComponentResultRegistry registry = activity.registry;
        Bundle out = new Bundle();
        // Each list and the nested Bundle are fresh copies, so later registry changes do not alter
        // the saved state.
        out.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS", new ArrayList<Integer>(registry.a.keySet()));
        out.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS", new ArrayList<String>(registry.a.values()));
        out.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", new ArrayList<String>(registry.d));
        out.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT", new Bundle(registry.g));
        return out;
    }
}
