/*
 * Immutable holder for one integer trigger value set at construction.
 */
package model;

public class TriggerInfo {
    private final int trigger;

    public TriggerInfo(int trigger) {
        this.trigger = trigger;
    }
}
