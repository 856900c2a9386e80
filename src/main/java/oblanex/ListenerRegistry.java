package oblanex;

import app.support.DispatchingReceiver;
import app.support.LoggingRequest;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;

public class ListenerRegistry {
    public Object receiver;
    public boolean enabled;
    public final LoggingRequest logger = new LoggingRequest("ListenerRegistry", 0);
    public final Set listeners = new HashSet();

    // A receiver exists exactly while someone listens or updates are enabled. It is kind 9, the
    // update-broadcast branch of DispatchingReceiver.
    public synchronized void update() {
        if (!enabled && listeners.isEmpty()) {
            receiver = null;
        } else if (receiver == null) {
            receiver = new DispatchingReceiver(this, 9);
        }
    }

    // The listener types carry no callback in this code; those that accept a state get it.
    public void notifyListeners(Object state) {
        ArrayList copy;
        synchronized (this) {
            copy = new ArrayList(listeners);
        }
        for (Object listener : copy) {
            if (listener instanceof Consumer) {
                ((Consumer) listener).accept(state);
            }
        }
    }
}
