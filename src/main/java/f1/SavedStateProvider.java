/*
 * Supplies a Bundle that captures the state to be saved.
 */
package f1;

import android.os.Bundle;

public interface SavedStateProvider {
    Bundle saveState();
}
