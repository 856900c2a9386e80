/*
 * Declares a single-method supplier that returns an untyped Object from get().
 */
package app.common;

public interface ValueProvider {
    Object get();
}
