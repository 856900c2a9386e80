/*
 * Tracks which work tokens are running, with the extras each was started with. One lock guards the
 * map, so start and stop calls from different threads see a consistent state.
 */
package workimpl;

import java.util.ArrayList;
import java.util.HashMap;

public class WorkProcessor {
    public final Object lock = new Object();
    public final ArrayList listeners = new ArrayList();
    // The running work, each token with the runtime extras it was started with.
    public final HashMap<WorkToken, Object> running = new HashMap<>();

    public WorkProcessor() {
    }

    // False when the token is already running.
    public boolean startWork(WorkToken token, Object runtimeExtras) {
        synchronized (lock) {
            // The check and the insert happen under the same lock, so two threads starting one
            // token cannot both succeed.
            if (running.containsKey(token)) {
                return false;
            }
            running.put(token, runtimeExtras);
            return true;
        }
    }

    // False when the token was not running.
    public boolean stopWork(WorkToken token, int reason) {
        synchronized (lock) {
            // Tokens compare by identity, since WorkToken overrides neither equals nor hashCode,
            // so only the same instance that was started can be stopped.
            if (!running.containsKey(token)) {
                return false;
            }
            running.remove(token);
            return true;
        }
    }
}
