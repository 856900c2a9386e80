/*
 * Shared set of pending sources plus its lock object; the HashSet itself is not thread-safe.
 */
package pending;

import java.util.HashSet;
import java.util.Set;

public class PendingTaskRegistry {
    public final Object lock = new Object();
    // Guarded by lock.
    public final Set pendingSources = new HashSet();

    public PendingTaskRegistry() {
    }
}
