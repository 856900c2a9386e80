/*
 * Completes a task from the Status the service sends back, after it closes every file descriptor
 * in its list.
 */
package nearby;

import android.os.ParcelFileDescriptor;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;
import java.util.List;

// The service has read the key files once it answers, so their descriptors are closed first; a
// call that fails before sending closes the ones it opened the same way.
public final class ClosingStatusCallback extends StatusCallbackBase {
    /**
     * ParcelFileDescriptors owned by this callback; they are closed when the result arrives.
     */
    private final List descriptors;
    private final TaskCompletionSource source;

    public ClosingStatusCallback(List descriptors, TaskCompletionSource source) {
        this.descriptors = descriptors;
        this.source = source;
    }

    public void onResult(Status status) {
        // The descriptors are closed before the task completes, so code that runs on completion
        // never finds them still open. A close that throws IOException is skipped and the loop
        // goes on to the rest.
        for (Object descriptor : descriptors) {
            try {
                ((ParcelFileDescriptor) descriptor).close();
            } catch (IOException ignored) {
                // a descriptor that fails to close is already unusable
            }
        }
        // A successful Status sets the task's result; any other Status fails the task with an
        // ApiException.
        TaskUtil.setResultOrApiException(status, source);
    }
}
