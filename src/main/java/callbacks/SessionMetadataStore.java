/*
 * Each deliver method picks a file name and hands the value to write, which encodes it with
 * ReportJson and stores it as a file for that session.
 */
package callbacks;

import android.util.Log;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import persistence.FileStore;
import persistence.ReportPersistence;
import serialization.ReportJson;

// Writes a session's rollout state, user id and keys as JSON files in its session directory.
public final class SessionMetadataStore implements ResultSink {
    public final FileStore fileStore = new FileStore();

    @Override
    public void deliver(String sessionId, List rollouts) {
        write(sessionId, "rollouts-state", rollouts);
    }

    @Override
    public void deliverUserId(String sessionId, String userId) {
        write(sessionId, "user-data", Collections.singletonMap("userId", userId));
    }

    @Override
    public void deliverKeys(String sessionId, Map keys, boolean internal) {
        // Internal and user keys go to separate files, so neither overwrites the other.
        write(sessionId, internal ? "internal-keys" : "keys", keys);
    }

    private void write(String sessionId, String name, Object value) {
        try {
            ReportPersistence.writeTextFile(fileStore.getSessionFile(sessionId, name), ReportJson.ENCODER.encode(value));
        } catch (IOException e) {
            Log.w("FirebaseCrashlytics", "Could not write " + name + " for session " + sessionId, e);
        }
    }
}
