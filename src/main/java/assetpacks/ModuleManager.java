/*
 * Records the latest status reported for a local-testing session after checking that the session
 * belongs to the named pack.
 */
package assetpacks;

import app.support.LoggingRequest;
import com.google.android.play.core.common.LocalTestingException;
import java.util.HashMap;

// Local-testing sessions: each started session serves one pack, whose last status is kept.
public class ModuleManager {
    public static final LoggingRequest logger = new LoggingRequest("ModuleManager", 0);
    public final HashMap<Integer, String> sessions = new HashMap<>();
    public final HashMap<String, Integer> statuses = new HashMap<>();

    /**
     * An unknown session id gives null, which never equals the name, so it also throws.
     */
    public synchronized void notifyStatus(int sessionId, int status, String packName) throws LocalTestingException {
        logger.logInfo("notifyStatus(%d, %d, %s)", sessionId, status, packName);
        if (!packName.equals(sessions.get(sessionId))) {
            throw new LocalTestingException();
        }
        // Keyed by pack name, so a later status replaces the earlier one.
        statuses.put(packName, status);
    }
}
