package o1;

import java.util.HashMap;

public class InputData {
    private final HashMap<String, Object> values = new HashMap<>();

    public InputData() {
    }

    public String b(String key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : null;
    }
}
