/*
 * An empty holder class; ServiceClient keeps one instance and returns it.
 */
package measurement;

public final class AppMetadata {
}
