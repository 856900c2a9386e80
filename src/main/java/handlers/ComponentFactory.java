/*
 * Accepts a Firebase Provider to register as a component.
 */
package handlers;

import com.google.firebase.inject.Provider;

public interface ComponentFactory {
    void registerComponent(Provider provider);
}
