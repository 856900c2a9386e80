/*
 * A Provider subtype whose get returns an instance as a plain Object.
 */
package inject;

public interface Factory extends app.support.Provider {
    Object get();
}
