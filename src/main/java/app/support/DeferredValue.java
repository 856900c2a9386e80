/*
 * Empty type with a no-argument constructor and no fields or behaviour.
 */
package app.support;

public class DeferredValue {
    public DeferredValue() {
    }
}
