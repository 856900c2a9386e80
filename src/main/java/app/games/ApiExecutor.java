/*
 * Declares one method that runs a games API call and returns its task; GamesApiManager implements
 * it.
 */
package app.games;

import com.google.android.gms.tasks.Task;

public interface ApiExecutor {
    Task execute(GamesApiCall call);
}
