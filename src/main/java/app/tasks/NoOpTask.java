package app.tasks;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.google.android.gms.internal.ads.m3_2;

/**
 * Task which does nothing.
 */
public final class NoOpTask implements Runnable {

    public final int kind;

    public NoOpTask() {
        this.kind = 1;
    }

    public NoOpTask(m3_2 ignored) {
        this.kind = 0;
    }

    private void doNothing() {

    }

    @Override
    public final void run() {
        // Neither kind does any work. The default branch only reads a static field and drops the
        // value.
        switch (kind) {
            case 0: break;
            default: int w = AlarmManagerSchedulerBroadcastReceiver.a;
        }
    }
}
