/*
 * Immutable value type for one rollout assignment, compared by all five fields.
 */
package model;

import java.util.Objects;

public class RolloutAssignmentEntry {
    private final String rolloutId;
    private final String parameterKey;
    private final String parameterValue;
    private final String variantId;
    private final long templateVersion;

    public RolloutAssignmentEntry(String rolloutId, String parameterKey, String parameterValue, String variantId, long templateVersion) {
        this.rolloutId = rolloutId;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.variantId = variantId;
        this.templateVersion = templateVersion;
    }

    // The rollout cache compares lists of entries to tell whether the state changed.
    @Override
    public boolean equals(Object other) {
        // instanceof is false for null, so equals(null) returns false instead of throwing.
        if (!(other instanceof RolloutAssignmentEntry)) {
            return false;
        }
        RolloutAssignmentEntry entry = (RolloutAssignmentEntry) other;
        // The four strings of this entry must be non-null, or this line throws
        // NullPointerException; a null in the other entry only makes the result false. Any change
        // in templateVersion alone makes two entries unequal.
        return rolloutId.equals(entry.rolloutId) && parameterKey.equals(entry.parameterKey) && parameterValue.equals(entry.parameterValue)
                && variantId.equals(entry.variantId) && templateVersion == entry.templateVersion;
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal entries always share a hash
        // code; Objects.hash accepts nulls.
        return Objects.hash(rolloutId, parameterKey, parameterValue, variantId, templateVersion);
    }
}
