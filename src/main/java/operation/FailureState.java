/*
 * Operation state for failure; the no-argument form records a new Throwable, so a cause is set
 * even when none is given.
 */
package operation;

public class FailureState extends status.OperationState {
    public final Throwable throwable;

    public FailureState() {
        this(new Throwable());
    }

    public FailureState(Throwable throwable) {
        this.throwable = throwable;
    }
}
