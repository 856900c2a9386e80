/*
 * Holds pack session statuses and applied states; runLocked runs an operation under the store's
 * own monitor.
 */
package assetpacks;

import java.util.HashMap;

public class PackStateStore {
    // Session id to last status, read and written only by SessionTask under the store lock.
    final HashMap<Integer, Integer> sessions = new HashMap<>();
    // The values of the state bundles applied so far, by bundle key.
    public final HashMap<String, Object> states = new HashMap<>();

    /**
     * Synchronized on the store, so operations passed here never overlap each other.
     */
    public synchronized Object runLocked(StoreOperation operation) {
        return operation.run();
    }
}
