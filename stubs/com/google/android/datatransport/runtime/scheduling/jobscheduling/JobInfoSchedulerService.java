// Stand-in for the datatransport runtime's JobScheduler upload service.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.PersistableBundle;
import app.tasks.DeferredTask;
import delivery.DeliveryContext;
import delivery.DeliveryRuntime;
import events.Event;

public class JobInfoSchedulerService extends JobService {
    public static int a;

    // The job's extras carry the context it was scheduled for; its queued events are uploaded.
    @Override
    public boolean onStartJob(JobParameters params) {
        PersistableBundle extras = params.getExtras();
        DeliveryContext context = new Event().load(extras.getString("context"));
        int attempt = extras.getInt("attemptNumber", 1);
        new Thread(() -> {
            DeliveryRuntime.getInstance().uploader.upload(context, attempt);
            new DeferredTask(18, this, params).run();
        }).start();
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return true;
    }
}
