// Stand-in for an obfuscated measurement telemetry listener: a failed report stamps the time of the attempt.
package com.google.android.gms.internal.ads;

import app.games.GamesTaskHandler;
import com.google.android.gms.tasks.OnFailureListener;
import java.util.concurrent.atomic.AtomicLong;

public final class g3_2 implements OnFailureListener {
    private final GamesTaskHandler handler;
    private final long time;

    public g3_2(GamesTaskHandler handler, long time) {
        this.handler = handler;
        this.time = time;
    }

    public void onFailure(Exception e) {
        ((AtomicLong) handler.tertiary).set(time);
    }
}
