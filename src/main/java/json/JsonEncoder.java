/*
 * Streams an object graph as JSON through android.util.JsonWriter over the given Writer. encode
 * recurses into maps, iterables and arrays. Any other object goes to a registered encoder, which
 * calls encode again for its nested values. finishEncoding flushes the output once writing is
 * complete.
 */
package json;

import android.util.JsonWriter;
import encoders.BaseEncoder;
import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Array;
import java.util.Map;
import serialization.EncodingException;

// Writes plain values, maps, collections and arrays itself; any other object goes to the
// encoder registered for its class, which writes it back through encode.
public class JsonEncoder {
    public Writer writer;
    private final JsonWriter json;
    private final Map objectEncoders, valueEncoders;
    private final Object fallback;
    private final boolean ignoreNullValues;

    public JsonEncoder(Writer writer, Map objectEncoders, Map valueEncoders, Object fallback, boolean ignoreNullValues) {
        this.writer = writer;
        this.json = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallback = fallback;
        this.ignoreNullValues = ignoreNullValues;
    }

    public JsonEncoder encode(Object value) throws IOException {
        // The order of checks matters: Number and Boolean are tested before the container types,
        // and enums and CharSequences are both written as their toString() text.
        if (value == null) json.nullValue();
        else if (value instanceof Number) json.value((Number) value);
        else if (value instanceof Boolean) json.value((Boolean) value);
        else if (value instanceof CharSequence || value instanceof Enum) json.value(value.toString());
        else if (value instanceof Map) {
            json.beginObject();
            for (Map.Entry entry : ((Map<?, ?>) value).entrySet()) {
                // ignoreNullValues drops only map entries whose value is null; nulls inside lists
                // and arrays are still written. Keys pass through String.valueOf, so a null key
                // becomes the name "null" and the key 1 becomes "1".
                if (entry.getValue() == null && ignoreNullValues) continue;
                json.name(String.valueOf(entry.getKey()));
                encode(entry.getValue());
            }
            json.endObject();
        } else if (value instanceof Iterable) {
            json.beginArray();
            for (Object item : (Iterable) value) encode(item);
            json.endArray();
        } else if (value.getClass().isArray()) {
            json.beginArray();
            // java.lang.reflect.Array also covers primitive arrays and boxes each element, so
            // int[] {1, 2} becomes [1,2].
            for (int i = 0; i < Array.getLength(value); i++) encode(Array.get(value, i));
            json.endArray();
        } else {
            // Lookup is by exact class, so a subclass of a registered class is not found. It falls
            // through to valueEncoders, then to fallback, and finally to an EncodingException.
            Object encoder = objectEncoders.get(value.getClass());
            if (encoder == null) encoder = valueEncoders.get(value.getClass());
            if (encoder == null) encoder = fallback;
            if (encoder == null) throw new EncodingException();
            ((BaseEncoder) encoder).encode(value, this);
        }
        // Returns the encoder itself so calls can be chained.
        return this;
    }

    public void finishEncoding() throws IOException {
        // Call this after the last encode. JsonWriter.flush pushes buffered output to the Writer
        // without closing it.
        json.flush();
    }
}
