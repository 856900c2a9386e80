/*
 * Status callback binder that passes the service's Status to a TaskResultListener, which completes
 * its task.
 */
package nearby;

import com.google.android.gms.common.api.Status;

public final class ResultListenerStub extends StatusCallbackBase {
    private final TaskResultListener listener;

    public ResultListenerStub(TaskResultListener listener) {
        this.listener = listener;
    }

    void onResult(Status status) {
        listener.onResult(status);
    }
}
