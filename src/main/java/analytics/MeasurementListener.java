/*
 * Stores an owner object and an integer kind, both fixed at construction.
 */
package analytics;

public class MeasurementListener {
    private final Object owner;
    private final int kind;

    public MeasurementListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
