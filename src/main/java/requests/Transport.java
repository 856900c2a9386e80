/*
 * Schedules a delivery job with the platform JobScheduler for one event context. The context's
 * store row id is the job id and is also passed as the contextId extra, along with the attempt
 * number. Each later attempt waits longer before it may run.
 */
package requests;

import android.app.ActivityThread;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.os.PersistableBundle;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import delivery.DeliveryRuntime;
import events.Event;

public class Transport {
    public Object url;
    public Object apiKey;
    public Object body;

    // Schedules an upload job for the store's context, named by its transport_contexts row id, which
    // is also the job's id; without force, an already scheduled job stays.
    public void send(Event context, int attempt, boolean force) {
        Application app = ActivityThread.currentApplication();
        JobScheduler scheduler = app.getSystemService(JobScheduler.class);
        int jobId = DeliveryRuntime.getInstance().store.rowId(context);
        if (!force && scheduler.getPendingJob(jobId) != null) return;
        PersistableBundle extras = new PersistableBundle();
        extras.putInt("attemptNumber", attempt);
        extras.putInt("contextId", jobId);
        // Latency is 30000 ms per attempt after the first: attempt 1 has none, attempt 3 waits
        // 60000 ms. Scheduling under an existing id replaces that job, which is how force takes
        // effect.
        scheduler.schedule(new JobInfo.Builder(jobId, new ComponentName(app, JobInfoSchedulerService.class)).setMinimumLatency(30000L * (attempt - 1)).setExtras(extras).build());
    }
}
