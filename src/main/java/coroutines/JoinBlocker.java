/*
 * Lets a thread that blocks be interrupted when a coroutine job completes or is cancelled, and
 * lets that thread stop the arrangement without a stray interrupt. invoke runs as the job's
 * completion handler: it moves state from 0 to 2, interrupts the captured thread, then sets 3.
 * clearInterrupt runs on the blocked thread when it is done. It moves 0 to 1 so that later handler
 * calls do nothing. If an interrupt has already begun, it waits for state 3 and clears the flag,
 * then disposes the handler registration.
 */
package coroutines;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;

// States: 0 working, 1 finished, 2 interrupting, 3 interrupted.
public final class JoinBlocker implements Function1 {
    public static final AtomicIntegerFieldUpdater<JoinBlocker> STATE = AtomicIntegerFieldUpdater.newUpdater(JoinBlocker.class, "state");
    public volatile int state;
    public DisposableHandle cancelHandle;
    /**
     * The object must be constructed on the thread that is to be interrupted.
     */
    private final Thread thread = Thread.currentThread();

    /**
     * Always throws; the Void return type lets callers use it as an expression.
     */
    public static Void invalidState(int state) {
        throw new IllegalStateException("Illegal state " + state);
    }

    public void clearInterrupt() {
        // State 2 means invoke is in the middle of interrupting, so the loop spins until state
        // reaches 3 and only then clears the flag.
        while (true) {
            int s = state;
            if (s == 0) {
                if (STATE.compareAndSet(this, 0, 1)) {
                    break;
                }
            } else if (s == 3) {
                // The interrupt meant for the blocking call must not leak to the thread's later work.
                Thread.interrupted();
                break;
            } else if (s != 2) {
                invalidState(s);
            }
        }
        // Disposing removes the completion handler, so the job no longer calls invoke.
        if (cancelHandle != null) {
            cancelHandle.dispose();
        }
    }

    public Object invoke(Object cause) {
        while (true) {
            int s = state;
            // A repeated or late call returns without interrupting again.
            if (s != 0) {
                if (s == 1 || s == 2 || s == 3) {
                    return Unit.INSTANCE;
                }
                invalidState(s);
            }
            // The compare-and-set fails only if clearInterrupt won the race, and the loop then
            // reads the new state.
            if (STATE.compareAndSet(this, 0, 2)) {
                thread.interrupt();
                state = 3;
                return Unit.INSTANCE;
            }
        }
    }
}
