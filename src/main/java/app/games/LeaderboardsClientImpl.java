/*
 * Implements LeaderboardsClient by building one call object per request and passing it to
 * ApiExecutor.execute. Where a Task is returned, it is the executor's. Shorter overloads fill in
 * -1 for time span and collection, or false for forceReload, and then delegate. The submitScore
 * variants drop the Task, while their Immediate twins return it.
 */
package app.games;

import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import com.google.android.gms.internal.ads.l21;
import com.google.android.gms.tasks.Task;


/**
 * The client implementation class for {@link LeaderboardsClient}.
 */
public final class LeaderboardsClientImpl implements LeaderboardsClient {

    public final ApiExecutor executor;

    public LeaderboardsClientImpl(ApiExecutor executor) {
        this.executor = executor;
    }

    @Override
    public Task getAllLeaderboardsIntent() {
        // This passes the kind-3 constant, whose execute submits the kind-0 remote call with
        // method key 6714; the task resolves with the all-leaderboards Intent.
        return executor.execute(GamesTaskOperation.LOAD_ALL_LEADERBOARDS_INTENT);
    }

    @Override
    public Task getLeaderboardIntent(String leaderboardId) {
        // With no time span or collection given, -1 is passed for both.
        return getLeaderboardIntent(leaderboardId, -1, -1);
    }

    @Override
    public Task getLeaderboardIntent(String id, int timeSpan) {
        return getLeaderboardIntent(id, timeSpan, -1);
    }

    @Override
    public Task getLeaderboardIntent(String id, int timeSpan, int collection) {
        // The same LeaderboardCall class is used here with a last argument of 0, and by
        // loadCurrentPlayerLeaderboardScore with 3; that argument is the only difference.
        LeaderboardCall task = new LeaderboardCall(id, timeSpan, collection, 0);
        return executor.execute(task);
    }

    @Override
    public Task loadCurrentPlayerLeaderboardScore(String id, int timeSpan, int collection) {
        LeaderboardCall task = new LeaderboardCall(id, timeSpan, collection, 3);
        return executor.execute(task);
    }

    @Override
    public Task loadLeaderboardMetadata(boolean refresh) {
        // PlayerStatsClientImpl uses the same LoadCall class with 12; the second argument sets the
        // two requests apart.
        com.google.firebase.LoadCall task = new com.google.firebase.LoadCall(refresh, 10);
        return executor.execute(task);
    }

    @Override
    public Task loadLeaderboardMetadata(String id, boolean refresh) {
        androidx.room.m task = new androidx.room.m(5, id, refresh);
        return executor.execute(task);
    }

    @Override
    public Task loadMoreScores(LeaderboardScoreBuffer buffer, int maxResults, int pageDirection) {
        LoadMoreScoresCall task = new LoadMoreScoresCall(buffer, maxResults, pageDirection);
        return executor.execute(task);
    }

    @Override
    public Task loadPlayerCenteredScores(String id, int timeSpan, int collection, int maxResults) {
        // forceReload defaults to false.
        return loadPlayerCenteredScores(id, timeSpan, collection, maxResults, false);
    }

    @Override
    public Task loadPlayerCenteredScores(
            String id, int timeSpan, int collection, int maxResults, boolean forceReload) {
        // The player-centered and top-score loads share ScoresCall and differ only in the last
        // argument, 3 here and 2 in loadTopScores.
        ScoresCall task = new ScoresCall(id, timeSpan, collection, maxResults, forceReload, 3);
        return executor.execute(task);
    }

    @Override
    public Task loadTopScores(String id, int timeSpan, int collection, int maxResults) {
        return loadTopScores(id, timeSpan, collection, maxResults, false);
    }

    @Override
    public Task loadTopScores(String id, int timeSpan, int collection, int maxResults, boolean forceReload) {
        ScoresCall task = new ScoresCall(id, timeSpan, collection, maxResults, forceReload, 2);
        return executor.execute(task);
    }

    @Override
    public void submitScore(String id, long score) {
        // This builds the same l21 call as submitScoreImmediate(String, long); the only difference
        // is that the Task is thrown away.
        l21 task = new l21(id, score);
        // With the Task dropped, the caller sees neither the result nor any failure of this
        // submission.
        executor.execute(task);
    }

    @Override
    public Task submitScoreImmediate(String id, long score) {
        l21 task = new l21(id, score);
        return executor.execute(task);
    }

    @Override
    public void submitScore(String id, long score, String scoreTag) {
        // This builds the same call as submitScoreImmediate with a tag, again dropping the Task.
        SubmitScoreCall task = new SubmitScoreCall(id, score, scoreTag);
        executor.execute(task);
    }

    @Override
    public Task submitScoreImmediate(String id, long score, String scoreTag) {
        SubmitScoreCall task = new SubmitScoreCall(id, score, scoreTag);
        return executor.execute(task);
    }
}
