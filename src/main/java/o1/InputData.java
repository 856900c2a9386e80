/*
 * Read-only key-value input for a worker, filled once by the constructor.
 */
package o1;

import java.util.HashMap;

public class InputData {
    private final HashMap<String, Object> values = new HashMap<>();

    // Built from alternating keys and values.
    public InputData(Object... keysAndValues) {
        // Reads the arguments two at a time. A trailing key with no value is ignored, a repeated
        // key keeps the later value, and a key that is not a String throws ClassCastException.
        // Example: ("a", 1, "b") stores only a mapped to 1.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            values.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
    }

    public String getString(String key) {
        Object value = values.get(key);
        // A value that is not a String, such as the 1 above, reads back as null.
        return value instanceof String ? (String) value : null;
    }
}
