package delivery;

import deliveryapi.DeliveryPriority;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DeliveryContext {
    DeliveryPriority priority = DeliveryPriority.DEFAULT;
    // Events waiting for upload; a copy made by withPriority shares them.
    public List events = Collections.synchronizedList(new ArrayList());

    public DeliveryContext withPriority(DeliveryPriority priority) {
        DeliveryContext copy = new DeliveryContext();
        copy.priority = priority;
        copy.events = events;
        return copy;
    }
}
