/*
 * Supplies an object on demand through a single get() method and nothing else.
 */
package app.support;

public interface Provider {
    Object get();
}
