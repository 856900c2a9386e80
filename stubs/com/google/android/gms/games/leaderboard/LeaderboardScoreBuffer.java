// Stand-in for Google Play Games' leaderboard score buffer.
package com.google.android.gms.games.leaderboard;

public class LeaderboardScoreBuffer {
}
