package oblanex;

import android.app.ActivityThread;
import android.os.Bundle;
import app.support.LoggingRequest;
import app.support.ServiceConnector;

public class RemotePackService {
    public static final LoggingRequest logger = new LoggingRequest("AssetPackServiceImpl", 0);
    public final ServiceConnector connector = new ServiceConnector();
    public final String packageName = ActivityThread.currentPackageName();

    // The client sends no options of its own with the call.
    public static Bundle createOptions() {
        return new Bundle();
    }
}
