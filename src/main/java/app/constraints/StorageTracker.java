/*
 * Sets type 2, so ConstraintTracker watches device storage broadcasts and reports whether storage
 * is not low.
 */
package app.constraints;

public class StorageTracker extends ConstraintTracker {
    public static String TAG = "StorageNotLowTracker";

    public StorageTracker() {
        type = 2;
    }
}
