/*
 * Starts with a provider whose get returns null and a handler that does nothing. Because delegate
 * is volatile, other threads see a swap as soon as it is made.
 */
package components;

import com.google.firebase.inject.Provider;
import handlers.ComponentFactory;

public class LateProvider {
    public static final Provider empty = () -> null;
    public volatile Provider delegate = empty;
    public ComponentFactory handler = provider -> { };
}
