/*
 * Runnable that asks the manager for the states of every pack with a recorded version and passes
 * them on.
 */
package assetpacks;

import java.util.Vector;

public class ManagerRunnable implements Runnable {
    private final AssetPackManager manager;

    public ManagerRunnable(AssetPackManager manager, int kind) {
        this.manager = manager;
    }

    // Refreshes the states of the known packs and hands them to the registry's listeners.
    public void run() {
        // Copying the keys keeps later changes to the versions map out of this request.
        Vector names = new Vector(manager.sessionStore.getVersions().keySet());
        manager.fetchPackStates(names).addOnSuccessListener(manager.registry::notifyListeners);
    }
}
