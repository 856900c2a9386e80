/*
 * Holds a mutable set of listeners and a logger shared by all instances.
 */
package assetpacks;

import app.support.LoggingRequest;
import java.util.HashSet;
import java.util.Set;

public class ListenerHolder {
    public static final LoggingRequest logger = new LoggingRequest("AssetPackListenerHolder", 0);
    public final Set listeners = new HashSet();
}
