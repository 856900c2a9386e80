/*
 * Asynchronous pack operations: fetch packs or query their states, each passing per-pack versions.
 */
package assetpacks;

import com.google.android.gms.tasks.Task;
import java.util.HashMap;
import java.util.List;

public interface PackService {
    Task fetch(List packNames, HashMap versions);

    Task getStates(List packNames, callbacks.StatesCallback callback, HashMap versions);
}
