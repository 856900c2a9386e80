/*
 * Sends listeners a snapshot of the applied pack states, taken under the store's lock.
 */
package assetpacks;

import java.util.HashMap;

public class PackStateNotifier {
    public final PackStateStore store;
    public final ListenerRegistry registry;

    public PackStateNotifier(PackStateStore store, ListenerRegistry registry) {
        this.store = store;
        this.registry = registry;
    }

    // Hands the registry's listeners a copy of the store's applied state.
    public void notifyListeners() {
        // The copy is made while locked, so a state applied later doesn't change the map listeners
        // already hold.
        registry.notifyListeners(store.runLocked(() -> new HashMap(store.states)));
    }
}
