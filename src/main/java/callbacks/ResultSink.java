/*
 * Receives a session's rollouts, user id or custom keys so they can be stored.
 */
package callbacks;

import java.util.List;
import java.util.Map;

public interface ResultSink {
    void deliver(String sessionId, List rollouts);

    void deliverUserId(String sessionId, String userId);

    void deliverKeys(String sessionId, Map keys, boolean internal);
}
