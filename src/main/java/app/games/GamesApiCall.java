package app.games;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.tasks.Task;

/**
 * A call that runs against a {@link GoogleApi}.
 */
public interface GamesApiCall {

    /**
     * Runs this call against the given API and returns its pending Task.
     */
    Task execute(GoogleApi api);
}
