/*
 * Holds the continuation of a suspended coroutine and resumes it with a ResumeValue, keeping that
 * value in a volatile field.
 */
package coroutine;

import coroutinestate.ResumeValue;
import kotlin.coroutines.Continuation;

// Resumes the coroutine waiting on this task with the delivered value.
public class ResumableTask {
    private volatile ResumeValue value;
    public final Continuation waiter;

    public ResumableTask(Continuation waiter) {
        this.waiter = waiter;
    }

    public void resume(ResumeValue value) {
        this.value = value;
        // A coroutine continuation can be resumed only once, so resume must be called at most
        // once.
        waiter.resumeWith(value);
    }
}
