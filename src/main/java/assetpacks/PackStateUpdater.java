/*
 * Creates a fresh state store and a notifier that reports its states to the given registry.
 */
package assetpacks;

public class PackStateUpdater {
    public PackStateStore store = new PackStateStore();
    public PackStateNotifier notifier;

    public PackStateUpdater(ListenerRegistry registry) {
        notifier = new PackStateNotifier(store, registry);
    }
}
