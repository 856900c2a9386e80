/*
 * Holds a single log tag constant; instances carry no state.
 */
package constraints;

public final class ConstraintsLog {
    public static final String TAG = "WorkConstraintsTracker";

    public ConstraintsLog() {
    }
}
