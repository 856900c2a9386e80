/*
 * Connects the fully-drawn reporter to the view system. execute stores one pending task and
 * triggers either a redraw or an animation-frame post. onDraw runs that task and clears it. The
 * draw listener is removed by posting this object, whose run() unregisters it. watch is called
 * from ComponentActivity.onContentChanged, and once listening is cleared a later watch can
 * register the listener again.
 */
package androidx.activity;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Runs a submitted task on the next draw of the activity's decor view. It also watches draws until
 * the activity reports fully drawn or the deadline passes.
 */
public final class NextDrawExecutor implements ReportFullyDrawnExecutor, ViewTreeObserver.OnDrawListener, Runnable {
    public final ComponentActivity activity;
    // Uptime after which the draw listener removes itself.
    public final long deadline;
    /**
     * Holds one task only; a second execute before the next draw overwrites it.
     */
    public Runnable pending;
    /**
     * True from watch until the listener schedules its own removal.
     */
    public boolean listening;

    public NextDrawExecutor(ComponentActivity activity) {
        this.activity = activity;
        // Ten seconds from creation, in uptime milliseconds.
        this.deadline = SystemClock.uptimeMillis() + 10000;
        this.listening = false;
    }

    /**
     * Registers the draw listener at most once until listening is cleared.
     */
    public final void watch(View view) {
        if (!this.listening) {
            this.listening = true;
            view.getViewTreeObserver().addOnDrawListener(this);
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        // Stored first, so that the draw or frame triggered below finds it.
        this.pending = runnable;
        View decorView = this.activity.getWindow().getDecorView();
        // With the listener registered, forcing a redraw is enough. postInvalidate is used off the
        // main thread because invalidate must run on it.
        if (this.listening) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                decorView.invalidate();
                return;
            } else {
                decorView.postInvalidate();
                return;
            }
        }
        // Without the listener, the task runs on the next animation frame through case 1.
        decorView.postOnAnimation(new TargetRunnable(this, 1));
    }

    @Override // android.view.ViewTreeObserver.OnDrawListener
    public final void onDraw() {
        Runnable runnable = this.pending;
        if (runnable != null) {
            // The task runs on the UI thread during the draw pass.
            runnable.run();
            this.pending = null;
            FullyDrawnReporter reporter = this.activity.mFullyDrawnReporter;
            boolean reported;
            synchronized (reporter.lock) {
                reported = reporter.reportedFullyDrawn;
            }
            // Removal is posted instead of done here because ViewTreeObserver rejects removing a
            // draw listener from inside onDraw.
            if (reported) {
                // Cleared before the post, so a later execute falls back to postOnAnimation
                // instead of counting on a listener that is about to be removed.
                this.listening = false;
                this.activity.getWindow().getDecorView().post(this);
            }
            return;
        }
        // Without a pending task, the listener removes itself once the deadline passes.
        if (SystemClock.uptimeMillis() > this.deadline) {
            this.listening = false;
            this.activity.getWindow().getDecorView().post(this);
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Runs from the decor view's message queue, after the onDraw that posted it has returned.
        this.activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
    }
}
