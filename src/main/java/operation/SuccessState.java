/*
 * Operation state for success, carrying no data.
 */
package operation;

public class SuccessState extends status.OperationState {
    public SuccessState() {
    }
}
