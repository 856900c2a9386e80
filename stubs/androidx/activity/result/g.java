// Stand-in for AndroidX Activity's ActivityResultRegistry.
package androidx.activity.result;

import android.app.Instrumentation;
import android.content.Intent;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class g {
    public final Map<Integer, String> a = new HashMap<>();
    public final List<String> d = new ArrayList<>();
    public final Map<String, e_2> e = new HashMap<>();
    public final Map<String, Object> f = new HashMap<>();
    public final Bundle g = new Bundle();

    public g() {
    }

    public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = a.get(requestCode);
        if (key == null) {
            return false;
        }
        e_2 entry = e.get(key);
        if (entry != null && entry.a != null && d.remove(key)) {
            // Gives the callback the raw result, where AndroidX first parses it through the
            // entry's contract.
            entry.a.onActivityResult(new Instrumentation.ActivityResult(resultCode, data));
            return true;
        }
        // No live callback: the result waits in g until one registers.
        f.remove(key);
        // AndroidX stores an ActivityResult parcelable under the key, not this Bundle.
        Bundle pending = new Bundle();
        pending.putInt("resultCode", resultCode);
        pending.putParcelable("data", data);
        g.putBundle(key, pending);
        return true;
    }
}
