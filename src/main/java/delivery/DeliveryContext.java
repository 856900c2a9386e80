/*
 * Holds a delivery priority and a queue of pending events, and turns both into JSON text and back.
 * withPriority makes a second context over the same event list, so events added or removed through
 * either one show in both. save writes the priority as its ordinal and the events as a JSON array.
 * load reads that text back into this context, and plain turns parsed JSON objects and arrays into
 * LinkedHashMap and ArrayList values.
 */
package delivery;

import deliveryapi.DeliveryPriority;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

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

    // A context travels in its upload job's extras and in its transport_contexts row as this text.
    public String save() {
        try {
            // For example, a HIGHEST context holding one event {a=1} saves as text such as
            // {"priority":2,"events":[{"a":1}]}.
            return new JSONObject().put("priority", priority.ordinal()).put("events", new JSONArray(events)).toString();
        } catch (JSONException e) {
            // The checked JSONException is rethrown unchecked, so callers need not declare it.
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * load mutates and returns this context rather than a new one.
     */
    public DeliveryContext load(String saved) {
        try {
            JSONObject json = new JSONObject(saved);
            // An ordinal outside DeliveryPriority's range throws ArrayIndexOutOfBoundsException
            // here.
            priority = DeliveryPriority.values()[json.getInt("priority")];
            JSONArray queued = json.getJSONArray("events");
            // Loaded events are appended to those already held, not put in their place.
            for (int i = 0; i < queued.length(); i++) events.add(plain(queued.get(i)));
            return this;
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    // Parsed JSON back as the maps and lists the upload encoder writes.
    public static Object plain(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            Map map = new LinkedHashMap();
            for (Iterator<String> keys = ((JSONObject) json).keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, plain(((JSONObject) json).get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            List list = new ArrayList();
            for (int i = 0; i < ((JSONArray) json).length(); i++) list.add(plain(((JSONArray) json).get(i)));
            return list;
        }
        // JSONObject.NULL becomes null, while strings, numbers and booleans pass through as
        // parsed.
        return json == JSONObject.NULL ? null : json;
    }
}
