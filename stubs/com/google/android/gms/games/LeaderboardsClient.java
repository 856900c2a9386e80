// Stand-in for Google Play Games' leaderboards client interface.
package com.google.android.gms.games;

import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import com.google.android.gms.tasks.Task;

public interface LeaderboardsClient {
    Task getAllLeaderboardsIntent();
    Task getLeaderboardIntent(String id);
    Task getLeaderboardIntent(String id, int timeSpan);
    Task getLeaderboardIntent(String id, int timeSpan, int collection);
    Task loadCurrentPlayerLeaderboardScore(String id, int timeSpan, int collection);
    Task loadLeaderboardMetadata(boolean forceReload);
    Task loadLeaderboardMetadata(String id, boolean forceReload);
    Task loadMoreScores(LeaderboardScoreBuffer buffer, int maxResults, int pageDirection);
    Task loadPlayerCenteredScores(String id, int timeSpan, int collection, int maxResults);
    Task loadPlayerCenteredScores(String id, int timeSpan, int collection, int maxResults, boolean forceReload);
    Task loadTopScores(String id, int timeSpan, int collection, int maxResults);
    Task loadTopScores(String id, int timeSpan, int collection, int maxResults, boolean forceReload);
    void submitScore(String id, long score);
    Task submitScoreImmediate(String id, long score);
    void submitScore(String id, long score, String tag);
    Task submitScoreImmediate(String id, long score, String tag);
}
