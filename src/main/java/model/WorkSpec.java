/*
 * Mutable description of one unit of work: its id and the device conditions it requires, such as
 * charging, battery, storage and network.
 */
package model;

public final class WorkSpec {
    public String id;
    public boolean requiresCharging;
    public boolean requiresBatteryNotLow;
    public boolean requiresStorageNotLow;
    // 0 not required, 1 connected, 2 unmetered, 3 not roaming, 4 metered.
    public int requiredNetworkType;

    public WorkSpec() {
    }
}
