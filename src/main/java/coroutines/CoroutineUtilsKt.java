/*
 * Static wrappers over kotlinx.coroutines calls for Java callers. They run a block in a child
 * scope, register a JoinBlocker as a completion handler, read a context's Job and turn an Executor
 * into a dispatcher.
 */
package coroutines;

import java.util.concurrent.Executor;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public final class CoroutineUtilsKt {
    public static Object runInScope(Function2 block, Continuation continuation) {
        // coroutineScope returns only after the block and all its children finish; if a child
        // fails, the scope is cancelled and the failure is rethrown.
        return CoroutineScopeKt.coroutineScope(block, continuation);
    }

    public static DisposableHandle invokeOnCompletion(Job job, boolean onCancelling, JoinBlocker handler) {
        // Because invokeImmediately is true, a job that has already completed runs the handler at
        // once on this thread; onCancelling true makes the handler fire when cancellation starts.
        return job.invokeOnCompletion(onCancelling, true, handler);
    }

    public static Job getJob(CoroutineContext context) {
        // Throws IllegalStateException when the context has no Job.
        return JobKt.getJob(context);
    }

    public static CoroutineDispatcher asDispatcher(Executor executor) {
        return ExecutorsKt.from(executor);
    }
}
