// Stand-in for the ironSource SDK (scheduled task cancellation).
package com.ironsource;

import java.util.concurrent.ScheduledFuture;

public class Q5 {
    // A running task is left to finish.
    public static void b(ScheduledFuture future) {
        future.cancel(false);
    }
}
