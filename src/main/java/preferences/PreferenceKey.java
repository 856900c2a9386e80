/*
 * Wraps a preference name; with no equals or hashCode, two keys of the same name are different map
 * keys.
 */
package preferences;

public final class PreferenceKey {
    public final String name;

    public PreferenceKey(String name) {
        this.name = name;
    }
}
