// Stand-in for Google Play Games' leaderboard score buffer: one page of a board's scores.
package com.google.android.gms.games.leaderboard;

import com.google.android.gms.common.data.DataHolder;

public final class LeaderboardScoreBuffer {
    public final DataHolder rows;
    // The board the page is from and the position just past its last score, where more begin.
    public final String leaderboardId;
    public final int end;

    public LeaderboardScoreBuffer(DataHolder rows, String leaderboardId, int end) {
        this.rows = rows;
        this.leaderboardId = leaderboardId;
        this.end = end;
    }
}
