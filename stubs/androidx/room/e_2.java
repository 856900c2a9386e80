// Stand-in for the Crashlytics keys-map writer (custom keys awaiting a write).
package androidx.room;

import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public class e_2 {
    public boolean a;
    public Object b;
    public Object c = new AtomicMarkableReference<>(new e5.KeysMap(), false);
    public Object d = new AtomicReference<>();

    public e_2() {
    }
}
