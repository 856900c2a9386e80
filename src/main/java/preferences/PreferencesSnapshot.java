package preferences;

import java.util.Map;

public abstract class PreferencesSnapshot {
    public PreferencesSnapshot() {
    }

    public abstract Map<PreferenceKey, Object> asMap();
}
