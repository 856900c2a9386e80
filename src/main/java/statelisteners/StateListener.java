/*
 * Callback that receives each new state object.
 */
package statelisteners;

public interface StateListener {
    void onStateChanged(Object state);
}
