/*
 * Status callback binder that completes a task from the service's Status: a result on success, an
 * ApiException otherwise.
 */
package nearby;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

public class StatusCallback extends StatusCallbackBase {
    private final TaskCompletionSource source;

    public StatusCallback(TaskCompletionSource source) {
        this.source = source;
    }

    void onResult(Status status) {
        TaskUtil.setResultOrApiException(status, source);
    }
}
