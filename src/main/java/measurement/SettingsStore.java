/*
 * Reads back the trigger-URI registration times kept in a saved Bundle.
 */
package measurement;

import android.os.Bundle;
import android.util.SparseArray;

public class SettingsStore {
    public BundlePreference triggerUriPreference = new BundlePreference();

    // source -> timestamp (Long) of the last successful trigger-URI registration
    public SparseArray loadTriggerUriTimestamps() {
        SparseArray timestamps = new SparseArray();
        Bundle saved = triggerUriPreference.saved;
        if (saved != null) {
            int[] sources = saved.getIntArray("uriSources");
            long[] times = saved.getLongArray("uriTimestamps");
            // Both arrays must exist and have equal lengths, otherwise the result is empty.
            // Example: sources [1,2] and times [100,250] give {1:100, 2:250}; a repeated source
            // keeps its last time.
            if (sources != null && times != null && sources.length == times.length) {
                for (int i = 0; i < sources.length; i++) {
                    timestamps.put(sources[i], times[i]);
                }
            }
        }
        return timestamps;
    }
}
