// Stand-in for AndroidX Lifecycle's SavedStateHandlesProvider.
package androidx.lifecycle;

import android.os.Bundle;

public class j0_2 {
    private final Bundle state = new Bundle();

    public j0_2() {
    }

    /**
     * Always an empty Bundle in this stub; the AndroidX provider returns the saved states of its
     * handles.
     */
    public static Bundle a(j0_2 provider) {
        return new Bundle(provider.state);
    }
}
