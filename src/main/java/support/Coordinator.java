/*
 * Plays two roles through one untyped store field. As a component container, store is a Map, and
 * components are looked up by Class or by QualifiedKey. As a session coordinator, store is a
 * ReportPersistence, and persistEvent turns a throwable into a ReportEvent for it to save. Each
 * role casts store, so one instance can serve only one role.
 */
package support;

import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.inject.Provider;

import java.util.HashMap;
import java.util.Map;

import events.EventMetadata;
import model.ReportEvent;
import persistence.ReportPersistence;
import registry.ComponentSpec;
import registry.QualifiedKey;

// As a component container, store maps a Class or QualifiedKey to its component; as the
// Crashlytics session coordinator, store is the ReportPersistence.
public class Coordinator {
    public Object store = new HashMap();

    // A factory's container answers from the components registered with its runtime.
    public Coordinator(ComponentSpec spec, ComponentRuntime runtime) {
        if (runtime != null) store = runtime.components;
    }

    public Object get(QualifiedKey key) {
        // Returns null when nothing is registered under the key.
        return ((Map) store).get(key);
    }

    public Object get(Class type) {
        return ((Map) store).get(type);
    }

    public Provider getProvider(Class type) {
        // The provider looks up again on every call, so it sees components added to the map after
        // it was made.
        return () -> get(type);
    }

    public void persistEvent(Throwable throwable, Thread thread, String type, EventMetadata metadata, boolean highPriority) {
        ReportEvent event = new ReportEvent();
        event.type = type;
        event.timestamp = metadata.timestampSeconds;
        event.thread = thread.getName();
        // String.valueOf gives the throwable's toString, e.g. java.lang.IllegalStateException:
        // bad; a null throwable becomes "null".
        event.exception = String.valueOf(throwable);
        ((ReportPersistence) store).saveEvent(event, metadata.sessionId, highPriority);
    }
}
