package androidx.activity;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Runs a submitted task on the next draw of the activity's decor view. It also watches draws until
 * the activity reports fully drawn or the deadline passes.
 */
public final class m implements l_2, ViewTreeObserver.OnDrawListener, Runnable {
    public final ComponentActivity d;
    // Uptime after which the draw listener removes itself.
    public final long a;
    public Runnable b;
    public boolean c;

    public m(ComponentActivity d) {
        this.d = d;
        // Ten seconds from creation, in uptime milliseconds.
        this.a = SystemClock.uptimeMillis() + 10000;
        this.c = false;
    }

    /**
     * Registers the draw listener at most once until c is cleared.
     */
    public final void a(View view) {
        if (!this.c) {
            this.c = true;
            view.getViewTreeObserver().addOnDrawListener(this);
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        this.b = runnable;
        View decorView = this.d.getWindow().getDecorView();
        // With the listener registered, forcing a redraw is enough. postInvalidate is used off the
        // main thread because invalidate must run on it.
        if (this.c) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                decorView.invalidate();
                return;
            } else {
                decorView.postInvalidate();
                return;
            }
        }
        // Without the listener, the task runs on the next animation frame through case 1.
        decorView.postOnAnimation(new c_2(this, 1));
    }

    @Override // android.view.ViewTreeObserver.OnDrawListener
    public final void onDraw() {
        Runnable runnable = this.b;
        if (runnable != null) {
            runnable.run();
            this.b = null;
            o_2 reporter = this.d.mFullyDrawnReporter;
            boolean reported;
            synchronized (reporter.a) {
                reported = reporter.b;
            }
            // Removal is posted instead of done here because ViewTreeObserver rejects removing a
            // draw listener from inside onDraw.
            if (reported) {
                this.c = false;
                this.d.getWindow().getDecorView().post(this);
            }
            return;
        }
        // Without a pending task, the listener removes itself once the deadline passes.
        if (SystemClock.uptimeMillis() > this.a) {
            this.c = false;
            this.d.getWindow().getDecorView().post(this);
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.d.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
    }
}
