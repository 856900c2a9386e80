/*
 * Keeps a copy of the last Bundle passed to save; save synchronizes on the instance.
 */
package measurement;

import android.os.Bundle;

public class BundlePreference {
    Bundle saved;

    public synchronized void save(Bundle bundle) {
        saved = new Bundle(bundle);
    }
}
