/*
 * Sets type 0, so ConstraintTracker watches power and charging broadcasts and reports whether the
 * device is charging.
 */
package app.constraints;

public class ChargingTracker extends ConstraintTracker {
    public static String TAG = "BatteryChrgTracker";

    public ChargingTracker() {
        type = 0;
    }
}
