package continuations;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public class TaskContinuation implements Continuation {
    public TaskContinuation(Object owner, int kind) {
    }

    // The App Set ID store keeps no local id to fall back on, so the client's task stands as the answer.
    public Object then(Task task) {
        return task;
    }
}
