/*
 * Same Status callback as ActionResultCallback, typed to go with QueryRequest.
 */
package app.remote;

import com.google.android.gms.tasks.TaskCompletionSource;

public class QueryResultCallback extends ActionResultCallback {
    public QueryResultCallback(TaskCompletionSource source) {
        super(source);
    }
}
