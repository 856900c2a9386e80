/*
 * Creates and holds one tracker each for charging, battery level, storage and network, all built
 * when the Trackers instance is built.
 */
package trackers;

import app.constraints.BatteryTracker;
import app.constraints.ChargingTracker;
import app.constraints.StorageTracker;

public final class Trackers {
    public BaseTracker chargingTracker = new ChargingTracker();
    public BaseTracker batteryLevelTracker = new BatteryTracker();
    public BaseTracker storageTracker = new StorageTracker();
    public NetworkTracker networkTracker = new NetworkTracker();

    public Trackers() {
    }
}
