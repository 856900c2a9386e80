/*
 * Serves two roles, chosen by how it is used. As a task listener it copies a finished task's
 * outcome into a held completion source. As a remote call it sends the Recall access request with
 * a callbacks binder. target is a TaskHolder in the first role and a RecallApiClient in the
 * second.
 */
package callbacks;

import android.os.Parcel;
import app.games.GamesCallbacks;
import app.games.RecallApiClient;
import app.games.TaskHolder;
import app.support.ServiceProxy;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.g;
import com.google.android.gms.games.GamesStatusUtils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.concurrent.CancellationException;

public final class CallbackDispatcher implements OnCompleteListener, RemoteCall {
    private final Object target;
    private final int kind;

    public CallbackDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    // Kind 17: the queued call's own source follows the task run against the new client.
    @Override
    public void onComplete(Task task) {
        TaskCompletionSource source = ((TaskHolder) target).source;
        // A canceled task is passed on as a CancellationException; trySet leaves an already
        // settled source unchanged.
        if (task.isSuccessful()) source.trySetResult(task.getResult());
        else source.trySetException(task.isCanceled() ? new CancellationException("Task was canceled") : task.getException());
    }

    // Kind 18: asks the Recall service for access; the reply comes back on the callbacks binder.
    @Override
    public void accept(Object client, Object completion) {
        TaskCompletionSource source = (TaskCompletionSource) completion;
        try {
            ServiceProxy service = (ServiceProxy) ((g) client).getService();
            Parcel parcel = service.obtainParcel();
            parcel.writeStrongBinder(new GamesCallbacks((RecallApiClient) target, source));
            // A blocking send, so a SecurityException that the service writes back surfaces here
            // from readException.
            service.transactNoReply(1, parcel);
        } catch (SecurityException e) {
            // The failure goes to the task through GamesStatusUtils.zza instead of escaping to the
            // caller.
            GamesStatusUtils.zza(source, e);
        }
    }
}
