/*
 * Counts outstanding reporters under one lock that the activity shares. When the count drops to
 * zero a single report is posted, and report() checks the count again before calling back, so a
 * reporter added in the meantime holds the report off.
 */
package androidx.activity;

import java.util.concurrent.Executor;
import kotlin.jvm.functions.Function0;

// The activity's fully-drawn reporter: once the last reporter is removed, the report runs on the
// executor (the activity's next draw) unless the activity has already reported fully drawn.
public class FullyDrawnReporter {
    public final Object lock = new Object();
    /**
     * The activity writes this under the lock; once it is true, addReporter and removeReporter do
     * nothing.
     */
    public boolean reportedFullyDrawn;
    private final Executor executor;
    private final Function0 reportFullyDrawn;
    private int reporters;
    /**
     * Keeps a second report from being queued while one is pending; report() clears it.
     */
    private boolean posted;

    public FullyDrawnReporter(Executor executor, Function0 reportFullyDrawn) {
        this.executor = executor;
        this.reportFullyDrawn = reportFullyDrawn;
    }

    public void addReporter() {
        synchronized (lock) {
            if (!reportedFullyDrawn) {
                reporters++;
            }
        }
    }

    public void removeReporter() {
        synchronized (lock) {
            if (!reportedFullyDrawn && reporters > 0 && --reporters == 0 && !posted) {
                posted = true;
                executor.execute(this::report);
            }
        }
    }

    private void report() {
        synchronized (lock) {
            posted = false;
            if (reporters == 0 && !reportedFullyDrawn) {
                reportFullyDrawn.invoke();
            }
        }
    }
}
