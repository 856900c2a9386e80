/*
 * Holds the event store, scheduler config and context for upload scheduling; all three are final
 * and set once.
 */
package uploads;

import android.content.Context;
import persistence.EventStore;

public final class UploadJobScheduler {
    public final EventStore store;
    public final SchedulerConfig config;
    public final Context context;

    public UploadJobScheduler(EventStore store, SchedulerConfig config, Context context) {
        this.store = store;
        this.config = config;
        this.context = context;
    }
}
