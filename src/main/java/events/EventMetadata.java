/*
 * An immutable session id and timestamp in seconds, both fixed when the object is constructed.
 */
package events;

import java.util.Map;

public class EventMetadata {
    public final String sessionId;
    public final long timestampSeconds;

    public EventMetadata(Map extras, long timestampSeconds, String sessionId) {
        this.sessionId = sessionId;
        this.timestampSeconds = timestampSeconds;
    }
}
