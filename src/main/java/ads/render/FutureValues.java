/*
 * Reads the result of a future that must already be done. It retries get across interrupts and
 * then restores the thread's interrupt flag.
 */
package ads.render;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class FutureValues {
    public static Object getDone(Future future) throws ExecutionException {
        // An unfinished future is rejected rather than waited on.
        if (!future.isDone()) {
            throw new IllegalStateException("Future was expected to be done: " + future);
        }
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
