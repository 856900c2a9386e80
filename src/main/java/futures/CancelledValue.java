/*
 * The marker value ResultFuture stores to record that it was cancelled.
 */
package futures;

public final class CancelledValue {
    public CancelledValue() {
    }
}
