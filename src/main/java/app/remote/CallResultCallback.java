/*
 * Same Status callback as ActionResultCallback, typed to go with CallRequest.
 */
package app.remote;

import com.google.android.gms.tasks.TaskCompletionSource;

public class CallResultCallback extends ActionResultCallback {
    public CallResultCallback(TaskCompletionSource source) {
        super(source);
    }
}
