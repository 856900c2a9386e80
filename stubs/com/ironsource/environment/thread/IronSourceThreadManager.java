// Stand-in for the ironSource SDK (thread manager).
package com.ironsource.environment.thread;

import java.util.concurrent.CountDownLatch;

public class IronSourceThreadManager {
    // Runs the task, then releases whoever waits on the latch, even if the task throws.
    public static void p(Runnable task, CountDownLatch latch) {
        try {
            task.run();
        } finally {
            latch.countDown();
        }
    }
}
