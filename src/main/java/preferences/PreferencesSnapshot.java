/*
 * Holds preference values by key in insertion order; asMap hands out the live map, so changes
 * through it change the snapshot.
 */
package preferences;

import java.util.LinkedHashMap;
import java.util.Map;

public class PreferencesSnapshot {
    public final Map<PreferenceKey, Object> values = new LinkedHashMap<>();

    public PreferencesSnapshot() {
    }

    public Map<PreferenceKey, Object> asMap() {
        return values;
    }
}
