/*
 * Builds a Bundle on each saveState call, so it reflects the state at that moment.
 * ComponentActivity uses kind 0 and stores the output under android:support:activity-result.
 */
package androidx.activity;

import android.os.Bundle;

import androidx.lifecycle.j0_2;

/**
 * Supplies a saved-state Bundle. kind equal to 0 reads from the activity, and any other value from a
 * j0_2.
 */
public final class StateBundleProvider implements f1.SavedStateProvider {
    public final int kind;
    public final Object target;

    public StateBundleProvider(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Bundle saveState() {
        switch (kind) {
            case 0:
                return ComponentActivity.registryState((ComponentActivity) target);
            default:
                return j0_2.a((j0_2) target);
        }
    }
}
