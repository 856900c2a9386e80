/*
 * Result that startWork uses for failure; it carries no data.
 */
package o1;

public class FailureResult {
    public FailureResult() {
    }
}
