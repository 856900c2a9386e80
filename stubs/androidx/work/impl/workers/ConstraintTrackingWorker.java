// Stand-in for AndroidX WorkManager's ConstraintTrackingWorker.
package androidx.work.impl.workers;

import androidx.activity.TargetRunnable;
import com.google.common.util.concurrent.ListenableFuture;
import futures.ResultFuture;
import model.WorkSpec;
import o1.WorkerParams;
import o1.ListenableWorker;
import t1.OnConstraintsChanged;

public class ConstraintTrackingWorker extends ListenableWorker implements OnConstraintsChanged {
    public final WorkerParams a;
    public final Object b = new Object();
    public volatile boolean c;
    public final ResultFuture d = new ResultFuture();
    public ListenableWorker e;

    public ConstraintTrackingWorker(WorkerParams params) {
        super(params);
        a = params;
    }

    @Override
    public ListenableFuture startWork() {
        getBackgroundExecutor().execute(new TargetRunnable(this, 4));
        return d;
    }

    // Constraints lost during the run turn the delegate's result into a retry.
    @Override
    public void onConstraintsChanged(WorkSpec spec, boolean met) {
        if (!met) {
            synchronized (b) {
                c = true;
            }
        }
    }
}
