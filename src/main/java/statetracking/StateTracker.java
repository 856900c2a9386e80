/*
 * Holds the current state in a public field, null until set.
 */
package statetracking;

public class StateTracker {
    public Object currentState;

    public StateTracker() {
    }
}
