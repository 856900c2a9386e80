// Stand-in for Google Play Games' Recall access result.
package com.google.android.gms.games;

import app.games.RecallAccessData;

public final class RecallAccess {
    private RecallAccessData data;

    public static RecallAccess zza(RecallAccessData data) {
        RecallAccess access = new RecallAccess();
        access.data = data;
        return access;
    }

    public String getSessionId() {
        return data.sessionId;
    }
}
