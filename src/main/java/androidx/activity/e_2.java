package androidx.activity;

import android.os.Bundle;

import androidx.lifecycle.j0_2;

/**
 * Supplies a saved-state Bundle. a equal to 0 reads from the activity, and any other value from a
 * j0_2.
 */
public final class e_2 implements f1.SavedStateProvider {
    public final int a;
    public final Object b;

    public e_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Bundle saveState() {
        switch (a) {
            case 0:
                return ComponentActivity.b((ComponentActivity) b);
            default:
                return j0_2.a((j0_2) b);
        }
    }
}
