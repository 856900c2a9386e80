/*
 * Holds one untyped AtomicReference, null at first, that callers set and read atomically.
 */
package app.crashlytics;

import java.util.concurrent.atomic.AtomicReference;

public class NativeComponentHolder {
    public final AtomicReference component = new AtomicReference();
}
