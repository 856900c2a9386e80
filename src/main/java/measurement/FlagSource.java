/*
 * Supplies a flag value as a plain Object.
 */
package measurement;

public interface FlagSource {
    Object get();
}
