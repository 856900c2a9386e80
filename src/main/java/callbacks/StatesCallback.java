/*
 * Task continuation that parses the state Bundle using the manager's file store and dispatcher.
 */
package callbacks;

import android.os.Bundle;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import assetpacks.AssetPackManager;
import assetpacks.PackStatesSnapshot;

// Turns the service's state bundle into the manager's pack states.
public class StatesCallback implements Continuation {
    private final AssetPackManager manager;
    private final int kind;

    public StatesCallback(AssetPackManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    public Object then(Task task) {
        // getResult throws when the task failed, which fails the continued task too.
        return PackStatesSnapshot.fromBundle((Bundle) task.getResult(), manager.fileStore, manager.dispatcher, new functions.StateFunction(kind));
    }
}
