// Stand-in for the Play Games submit-score call (obfuscated).
package com.google.android.gms.internal.ads;

import app.games.GamesApiCall;
import app.games.SubmitScoreCall;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.tasks.Task;

public final class l21 implements GamesApiCall {
    private final String id;
    private final long score;

    public l21(String id, long score) {
        this.id = id;
        this.score = score;
    }

    // The tagged submission (SubmitScoreCall) with no tag.
    public Task execute(GoogleApi api) {
        return new SubmitScoreCall(id, score, null).execute(api);
    }
}
