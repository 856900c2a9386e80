// Stand-in for Google Play Games' player stats client interface.
package com.google.android.gms.games;

import com.google.android.gms.tasks.Task;

public interface PlayerStatsClient {
    Task loadPlayerStats(boolean forceReload);
}
