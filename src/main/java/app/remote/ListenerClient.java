/*
 * Keeps listener holders by name in a concurrent map, so register may be called from any thread
 * without outside locking.
 */
package app.remote;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

// The named-call client of ClientApis.API under its listener name.
public class ListenerClient extends RemoteClient {
    // listener name -> the holder registered under it; a later registration replaces it
    public final Map<String, CallbackHolder> listeners = new ConcurrentHashMap<>();

    public void register(CallbackHolder holder, String name) {
        // ConcurrentHashMap rejects nulls, so a null name or holder throws NullPointerException.
        listeners.put(name, holder);
    }
}
