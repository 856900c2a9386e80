/*
 * Records either a result or a failure for later reading; each setter overwrites only its own
 * field.
 */
package scheduling;

// Completes the delegating future with what the scheduled work gave.
public class Scheduler {
    public Object result;
    public Throwable failure;

    public void set(Object result) {
        this.result = result;
    }

    public void setException(Throwable failure) {
        this.failure = failure;
    }
}
