/*
 * Holds a fixed default value, and its constructor is package-private, so flags can only be
 * defined inside this package.
 */
package measurement;

public class MFlag {
    private final Object defaultValue;

    MFlag(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    // A non-null argument overrides the flag's value.
    public Object get(Object override) {
        return override != null ? override : defaultValue;
    }
}
