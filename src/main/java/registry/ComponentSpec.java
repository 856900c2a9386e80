/*
 * Holds the factory that creates a component; the field is mutable and starts null.
 */
package registry;

public class ComponentSpec {
    public ComponentFactory factory;
}
