/*
 * Abstract base for operation states; it declares nothing to implement.
 */
package status;

public abstract class OperationState {
    public OperationState() {
    }
}
