/*
 * One rollout assignment: rollout and variant ids, parameter key and value, and template version.
 */
package rollouts;

public class RolloutAssignment extends RolloutEntry {
    public String rolloutId, parameterKey, parameterValue, variantId;
    public long templateVersion;
}
