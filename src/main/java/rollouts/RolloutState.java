/*
 * Holds rollout assignments in a raw HashSet, so entries that are equal appear once.
 */
package rollouts;

import java.util.HashSet;

public class RolloutState {
    public HashSet assignments = new HashSet();
}
