// Stand-in for the datatransport runtime's JobScheduler upload service.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;
import app.tasks.DeferredTask;
import delivery.DeliveryContext;
import delivery.DeliveryRuntime;
import deliveryapi.DeliveryPriority;

public class JobInfoSchedulerService extends JobService {
    public static int a;

    @Override
    public boolean onStartJob(JobParameters params) {
        int attempt = params.getExtras().getInt("attemptNumber", 1);
        new Thread(() -> {
            DeliveryRuntime.getInstance().uploader.upload(new DeliveryContext() { }.withPriority(DeliveryPriority.DEFAULT), attempt);
            new DeferredTask(18, this, params).run();
        }).start();
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return true;
    }
}
