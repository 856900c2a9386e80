/*
 * A Continuation that passes the incoming task through unchanged for every kind except 9. For kind
 * 9, a task that failed or was cancelled is replaced by a completed task holding the owner store's
 * app-scoped id, so the caller always gets a result.
 */
package continuations;

import app.multi.TaskDispatcher;

import appset.AppSetIdStore;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class TaskContinuation implements Continuation {
    private final Object owner;
    private final int kind;

    public TaskContinuation(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    // Kind 9: when the App Set service's task fails, the local store's app-scoped id answers instead.
    public Object then(Task task) {
        if (kind != 9 || task.isSuccessful()) {
            return task;
        }
        // owner must be a TaskDispatcher whose extra is an AppSetIdStore, or these casts throw
        // ClassCastException.
        return Tasks.forResult(((AppSetIdStore) ((TaskDispatcher) owner).extra).getAppScopedId());
    }
}
