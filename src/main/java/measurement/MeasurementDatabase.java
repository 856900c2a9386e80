/*
 * An in-memory upload queue in which every access synchronizes on the instance, and batch ids
 * increase from 1.
 */
package measurement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// The upload queue: batch id -> {app id, payload, retry count}, oldest first.
public final class MeasurementDatabase {
    private final Map<Long, Object[]> batches = new LinkedHashMap<>();
    private long lastId;

    public synchronized long queueBatch(String appId, byte[] payload) {
        // Pre-increment means the first batch gets id 1 and the next gets 2; each retry count
        // starts at 0.
        batches.put(++lastId, new Object[] {appId, payload, 0});
        return lastId;
    }

    public synchronized void deleteQueuedBatch(long id) {
        batches.remove(id);
    }

    public synchronized boolean hasQueuedBatches(String appId) {
        return !queued(appId).isEmpty();
    }

    public synchronized void incrementRetryCount(long id) {
        Object[] row = batches.get(id);
        // Ids that are unknown or already deleted are ignored.
        if (row != null) {
            row[2] = (Integer) row[2] + 1;
        }
    }

    synchronized List<Object[]> queued(String appId) {
        // A null appId selects every batch. Each row is {id, appId, payload}; the retry count is
        // left out, and the payload is the stored array, not a copy.
        List<Object[]> rows = new ArrayList<>();
        for (Map.Entry<Long, Object[]> entry : batches.entrySet()) {
            if (appId == null || appId.equals(entry.getValue()[0])) {
                rows.add(new Object[] {entry.getKey(), entry.getValue()[0], entry.getValue()[1]});
            }
        }
        return rows;
    }
}
