/*
 * Holds a single public, untyped holder object.
 */
package modules;

public class ContextModule {
    public Object holder;
}
