/*
 * A factory that returns a newly created session handler as a plain Object.
 */
package factories;

public interface SessionHandlerFactory {
    Object createSessionHandler();
}
