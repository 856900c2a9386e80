/*
 * Sets type 1, so ConstraintTracker watches battery okay and low broadcasts and reports whether
 * the battery is not low.
 */
package app.constraints;

public class BatteryTracker extends ConstraintTracker {
    public static String TAG = "BatteryNotLowTracker";

    public BatteryTracker() {
        type = 1;
    }
}
