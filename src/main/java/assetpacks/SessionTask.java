/*
 * Store operation that records a session's status and reports whether it changed.
 */
package assetpacks;

public class SessionTask implements StoreOperation {
    private final int sessionId;
    private final int status;
    private final PackStateStore store;

    public SessionTask(int sessionId, int status, PackStateStore store) {
        this.sessionId = sessionId;
        this.status = status;
        this.store = store;
    }

    // Records the session's status; the result says whether it changed.
    public Object run() {
        Integer previous = store.sessions.put(sessionId, status);
        // previous is unboxed for the comparison, so a status of 2 followed by 2 gives false, and
        // a first status gives true.
        return previous == null || previous != status;
    }
}
