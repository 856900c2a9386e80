/*
 * A process-wide singleton, created when the class loads, that holds the uploader and event store
 * delivery code shares; the uploader can be replaced.
 */
package delivery;

import persistence.EventStore;

public class DeliveryRuntime {
    private static final DeliveryRuntime INSTANCE = new DeliveryRuntime();
    public Uploader uploader = new Uploader();
    // The process's event store: upload jobs find their contexts in it by row id.
    public final EventStore store = new EventStore();

    public static DeliveryRuntime getInstance() {
        return INSTANCE;
    }
}
