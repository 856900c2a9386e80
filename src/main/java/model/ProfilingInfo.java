/*
 * Immutable holder for a single TriggerInfo given at construction.
 */
package model;

public class ProfilingInfo {
    private final TriggerInfo trigger;

    public ProfilingInfo(TriggerInfo trigger) {
        this.trigger = trigger;
    }
}
