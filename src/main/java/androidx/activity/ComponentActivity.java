package androidx.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import java.util.ArrayList;

public class ComponentActivity extends Activity {
    public static int a_5;
    final m reportFullyDrawnExecutor = new m(this);
    public final o_2 mFullyDrawnReporter = new o_2(reportFullyDrawnExecutor, new d_2(this, 0));
    public final h_2 registry = new h_2();
    // The menu host's invalidation callback, the registry's saved-state provider and the
    // context-available listener, as the activity library makes them.
    final Runnable menuInvalidator = new c_2(this, 0);
    final f1.SavedStateProvider savedStateProvider = new e_2(this, 0);
    final c.OnContextAvailableListener contextAvailableListener = new f_2(this);

    public ComponentActivity() {
    }

    // The reporter records it, so the draw watcher (m) can stop.
    @Override
    public void reportFullyDrawn() {
        synchronized (mFullyDrawnReporter.a) {
            mFullyDrawnReporter.b = true;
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
        reportFullyDrawnExecutor.a(getWindow().getDecorView());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBundle("android:support:activity-result", savedStateProvider.saveState());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!registry.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    // The saved state is the activity-result registry: request codes with their keys, the keys
    // still awaiting a result, and the results that arrived with no callback.
    public static Bundle b(ComponentActivity activity) {
        h_2 registry = activity.registry;
        Bundle out = new Bundle();
        out.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS", new ArrayList<Integer>(registry.a.keySet()));
        out.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS", new ArrayList<String>(registry.a.values()));
        out.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", new ArrayList<String>(registry.d));
        out.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT", new Bundle(registry.g));
        return out;
    }
}
