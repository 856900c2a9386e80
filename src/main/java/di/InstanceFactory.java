/*
 * Holds one untyped instance in a public mutable field.
 */
package di;

public class InstanceFactory {
    public Object instance;
}
