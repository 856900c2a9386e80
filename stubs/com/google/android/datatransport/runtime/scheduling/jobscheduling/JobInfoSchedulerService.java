// Stand-in for the datatransport runtime's JobScheduler upload service.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.PersistableBundle;
import app.tasks.DeferredTask;
import delivery.DeliveryRuntime;
import events.Event;

public class JobInfoSchedulerService extends JobService {
    public static int a;

    // The job's extras name the store's context it was scheduled for; its waiting events are
    // uploaded, and the store keeps those the backend did not take.
    @Override
    public boolean onStartJob(JobParameters params) {
        PersistableBundle extras = params.getExtras();
        DeliveryRuntime runtime = DeliveryRuntime.getInstance();
        int attempt = extras.getInt("attemptNumber", 1);
        new Thread(() -> {
            Event context = runtime.store.context(extras.getInt("contextId"));
            runtime.uploader.upload(context, attempt);
            runtime.store.update(context);
            new DeferredTask(18, this, params).run();
        }).start();
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return true;
    }
}
