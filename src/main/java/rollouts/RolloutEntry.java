/*
 * Empty base class for rollout entries; it adds no state.
 */
package rollouts;

public class RolloutEntry {
}
