/*
 * A single-method function that takes one value and returns a result.
 */
package functions;

public interface SuspendBlock {
    Object invoke(Object value);
}
