package events;

import delivery.DeliveryContext;

// The transport context that the store, the retry and the job scheduler know by this name.
public class Event extends DeliveryContext {
}
