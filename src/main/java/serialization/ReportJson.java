/*
 * Turns report objects into JSON text by recursive reflection. encode converts the root with
 * toJson and prints the result. toJson maps null, numbers, booleans, strings, enums, maps,
 * iterables and arrays to their JSON forms, and any other object to a JSONObject of its instance
 * fields, walking up the superclass chain. Reflection and JSON errors surface as
 * EncodingException.
 */
package serialization;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;

public final class ReportJson {
    public static final Enc ENCODER = new Enc();

    // Report model objects are written field by field, under their field names.
    public static final class Enc {
        public String encode(Object report) {
            // String.valueOf prints the JSON form; a top-level string comes back unquoted, e.g.
            // "abc" stays abc, while a map gives {...}.
            return String.valueOf(toJson(report));
        }

        private Object toJson(Object value) {
            try {
                // JSONObject.NULL keeps a slot for null list items and map values, where a plain
                // null would drop the map key.
                if (value == null) return JSONObject.NULL;
                if (value instanceof Number || value instanceof Boolean || value instanceof CharSequence) return value;
                // Enums are written by toString, which is the constant name unless the enum
                // overrides it.
                if (value instanceof Enum) return value.toString();
                if (value instanceof Map) {
                    JSONObject object = new JSONObject();
                    // Keys are stringified, so the keys 1 and "1" land on the same JSON key and
                    // the later entry wins.
                    for (Map.Entry entry : ((Map<?, ?>) value).entrySet()) object.put(String.valueOf(entry.getKey()), toJson(entry.getValue()));
                    return object;
                }
                if (value instanceof Iterable) {
                    JSONArray array = new JSONArray();
                    for (Object item : (Iterable) value) array.put(toJson(item));
                    return array;
                }
                // Primitive arrays end up here because they are not Iterable; Array.get boxes each
                // element before it is encoded.
                if (value.getClass().isArray()) {
                    JSONArray array = new JSONArray();
                    for (int i = 0; i < Array.getLength(value); i++) array.put(toJson(Array.get(value, i)));
                    return array;
                }
                JSONObject object = new JSONObject();
                // The walk stops at Object; subclass fields are written first, so a superclass
                // field with the same name overwrites them.
                for (Class type = value.getClass(); type != Object.class; type = type.getSuperclass()) {
                    for (Field field : type.getDeclaredFields()) {
                        // Static fields and synthetic fields, such as an inner class's outer
                        // reference, are skipped.
                        if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) continue;
                        field.setAccessible(true);
                        Object fieldValue = field.get(value);
                        // A null field is left out entirely, unlike nulls inside maps and lists,
                        // which are written as JSON null.
                        if (fieldValue != null) object.put(field.getName(), toJson(fieldValue));
                    }
                }
                return object;
            } catch (ReflectiveOperationException | org.json.JSONException e) {
                // Both checked errors become the unchecked EncodingException, so encode declares
                // no throws.
                throw new EncodingException();
            }
        }
    }
}
