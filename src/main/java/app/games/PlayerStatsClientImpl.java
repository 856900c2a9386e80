/*
 * Implements loadPlayerStats by passing a LoadCall, built from forceReload and the code 12, to the
 * ApiExecutor and returning the Task it gives back.
 */
package app.games;

import com.google.android.gms.games.PlayerStatsClient;
import com.google.android.gms.tasks.Task;

/**
 * The client implementation class for {@link PlayerStatsClient}.
 */
public final class PlayerStatsClientImpl implements PlayerStatsClient {

    public final ApiExecutor apiClient;

    public PlayerStatsClientImpl(ApiExecutor apiClient) {
        this.apiClient = apiClient;
    }

    @Override
    public Task loadPlayerStats(boolean forceReload) {
        com.google.firebase.LoadCall task = new com.google.firebase.LoadCall(forceReload, 12);
        return apiClient.execute(task);
    }
}
