/*
 * A function object whose constructor accepts a kind and keeps nothing.
 */
package functions;

public class StateFunction {
    public StateFunction(int kind) {
    }
}
