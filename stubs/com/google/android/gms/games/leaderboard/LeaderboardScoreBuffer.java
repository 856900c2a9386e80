// Stand-in for Google Play Games' leaderboard score buffer: one page of a board's scores.
package com.google.android.gms.games.leaderboard;

import com.google.android.gms.common.data.DataHolder;

public final class LeaderboardScoreBuffer {
    public final DataHolder rows;
    // The board the page is from, the position of its first score and the position just past its
    // last, where the pages before and after it begin.
    public final String leaderboardId;
    public final int start;
    public final int end;

    /**
     * Unlike Play Games' DataBuffer of LeaderboardScore items, this only stores fields.
     */
    public LeaderboardScoreBuffer(DataHolder rows, String leaderboardId, int start, int end) {
        this.rows = rows;
        this.leaderboardId = leaderboardId;
        this.start = start;
        this.end = end;
    }
}
