/*
 * ComponentActivity creates one during field initialisation and passes itself in.
 */
package androidx.activity;

/**
 * Only holds the activity; it declares no methods of its own.
 */
public final class ContextAvailableListener implements c.OnContextAvailableListener {
    public final ComponentActivity activity;

    public ContextAvailableListener(ComponentActivity activity) {
        this.activity = activity;
    }
}
