/*
 * Looks up a string value by key, with a default supplied by the caller.
 */
package measurement;

public interface ValueLookup {
    String lookup(String key, String defaultValue);
}
