/*
 * Guards methods that must run on the measurement worker thread; it recognises that thread only by
 * its name and throws IllegalStateException on any other.
 */
package measurement;

public final class Worker {
    public void checkOnWorkerThread() {
        // The thread app.measurement.WorkQueue runs its work on.
        if (!"Measurement Worker".equals(Thread.currentThread().getName())) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
