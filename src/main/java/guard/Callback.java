/*
 * A callback whose flushEvents returns its result as a plain Object.
 */
package guard;

public interface Callback {
    Object flushEvents();
}
