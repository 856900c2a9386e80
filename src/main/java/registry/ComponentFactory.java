/*
 * Creates one component object from the Coordinator passed to create.
 */
package registry;

import support.Coordinator;

public interface ComponentFactory {
    Object create(Coordinator container);
}
