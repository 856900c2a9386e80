package callbacks;

import java.util.List;
import java.util.Map;

public interface ResultSink {
    void deliver(String sessionId, List rollouts);

    void j(String sessionId, String userId);

    void h(String sessionId, Map keys, boolean internal);
}
