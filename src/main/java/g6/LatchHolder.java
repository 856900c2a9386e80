/*
 * Holds a one-shot latch: a single countDown releases every waiter.
 */
package g6;

import java.util.concurrent.CountDownLatch;

public class LatchHolder {
    public final CountDownLatch latch = new CountDownLatch(1);
}
