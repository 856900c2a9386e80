/*
 * Empty result type with no fields.
 */
package workresult;

public class RetryResult {
    public RetryResult() {
    }
}
