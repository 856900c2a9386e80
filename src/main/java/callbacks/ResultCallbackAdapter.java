/*
 * Bridges an OutcomeReceiver to a coroutine: a result resumes it normally, and an error resumes it
 * with a failure.
 */
package callbacks;

import android.os.OutcomeReceiver;
import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuation;

public final class ResultCallbackAdapter implements OutcomeReceiver {
    private final CancellableContinuation continuation;

    public ResultCallbackAdapter(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onResult(Object result) {
        // Passing the raw value works because a successful Kotlin Result is the value itself.
        continuation.resumeWith(result);
    }

    @Override
    public void onError(Throwable error) {
        continuation.resumeWith(ResultKt.createFailure(error));
    }
}
