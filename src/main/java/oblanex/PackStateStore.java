package oblanex;

import java.util.HashMap;

public class PackStateStore {
    // Session id to last status, read and written only by SessionTask under the store lock.
    final HashMap<Integer, Integer> sessions = new HashMap<>();

    public synchronized Object runLocked(StoreOperation operation) {
        return operation.run();
    }
}
