package androidx.activity;

/**
 * Only holds the activity; it declares no methods of its own.
 */
public final class f_2 implements c.OnContextAvailableListener {
    public final ComponentActivity a;

    public f_2(ComponentActivity a) {
        this.a = a;
    }
}
