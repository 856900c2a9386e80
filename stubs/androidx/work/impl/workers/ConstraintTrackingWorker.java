// Stand-in for AndroidX WorkManager's ConstraintTrackingWorker.
package androidx.work.impl.workers;

import androidx.activity.c_2;
import com.google.common.util.concurrent.ListenableFuture;
import futures.ResultFuture;
import o1.WorkerParams;
import o1.o_2;
import t1.OnConstraintsChanged;

public class ConstraintTrackingWorker extends o_2 implements OnConstraintsChanged {
    public final WorkerParams a = new WorkerParams();
    public final Object b = new Object();
    public volatile boolean c;
    public final ResultFuture d = new ResultFuture();
    public o_2 e;

    public ConstraintTrackingWorker() {
    }

    @Override
    public ListenableFuture startWork() {
        getBackgroundExecutor().execute(new c_2(this, 4));
        return d;
    }
}
