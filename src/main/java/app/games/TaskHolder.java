/*
 * Holds a GamesApiCall request and a TaskCompletionSource together in two final fields.
 */
package app.games;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskHolder {
    public final GamesApiCall request;
    public final TaskCompletionSource source;

    public TaskHolder(GamesApiCall request, TaskCompletionSource source) {
        this.request = request;
        this.source = source;
    }
}
