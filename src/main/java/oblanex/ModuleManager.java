package oblanex;

import app.support.LoggingRequest;

public class ModuleManager {
    public static final LoggingRequest logger = new LoggingRequest("ModuleManager", 0);

    public void notifyStatus(int sessionId, int status, String packName) {
        logger.logInfo("notifyStatus(%d, %d, %s)", sessionId, status, packName);
    }
}
