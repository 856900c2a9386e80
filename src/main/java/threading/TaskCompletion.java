/*
 * Stores a result or an exception for later reading; setting one leaves the other unchanged.
 */
package threading;

public class TaskCompletion {
    public Object result;
    public Exception exception;

    public void setResult(Object result) {
        this.result = result;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }
}
