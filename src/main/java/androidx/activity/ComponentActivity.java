package androidx.activity;

import android.app.Activity;
import android.os.Bundle;
import java.util.ArrayList;

public class ComponentActivity extends Activity {
    public static int a_5;
    public final o_2 mFullyDrawnReporter = new o_2();
    private final h_2 registry = new h_2();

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
