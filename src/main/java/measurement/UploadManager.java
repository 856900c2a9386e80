/*
 * Uploads queued measurement batches over HTTP one at a time. uploadQueuedBatches takes the first
 * queued row for an app, writes its payload to the upload URL and passes the status, error, body
 * and headers to a GamesTaskHandler. onUploadResponse settles the batches from that outcome,
 * clears uploadInProgress, sets an alarm an hour ahead and calls processPendingWork.
 * uploadInProgress and nextUploadAt decide whether processPendingWork may start another upload.
 * The methods that upload or settle batches throw unless they run on the worker thread.
 */
package measurement;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.format.DateUtils;

import app.games.GamesTaskHandler;
import app.measurement.EventLog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

// Sends the upload queue one batch at a time; each response decides what is sent next.
public final class UploadManager {
    public MeasurementDatabase database = new MeasurementDatabase();
    public NetworkMonitor network;
    /**
     * True from the moment a batch is taken until its response is handled; while it is set,
     * processPendingWork starts nothing.
     */
    public boolean uploadInProgress;
    private final Worker worker = new Worker();
    private final EventLog logger = new EventLog();
    /**
     * Wall-clock milliseconds before which processPendingWork starts no upload; it is zero until
     * the first scheduleNextUpload, so the first call is not held back.
     */
    private long nextUploadAt;
    private final Context context;

    public UploadManager(Context context) {
        this.context = context;
        network = new NetworkMonitor(context);
    }

    /**
     * Success means HTTP 200 or 204 with no error; anything else counts as failure, including a
     * 201 or the status 0 left by a connection that threw. On success every listed batch is
     * deleted; on failure each one stays queued with its retry count raised by one.
     */
    public void onUploadResponse(boolean fromQueue, int status, Throwable error, byte[] response, String appId, List batches, Map headers) {
        worker.checkOnWorkerThread();
        ensureInitialized();
        boolean success = (status == HttpURLConnection.HTTP_OK || status == HttpURLConnection.HTTP_NO_CONTENT) && error == null;
        for (Object batch : batches) {
            if (success) {
                database.deleteQueuedBatch(((QueuedBatch) batch).id);
            } else {
                database.incrementRetryCount(((QueuedBatch) batch).id);
            }
        }
        if (!success) {
            logger.warning.logWithThreeArgs("Network upload failed. Will retry later. appId, status, error", appId, status, error);
        }
        // Cleared before rescheduling, so this finished upload no longer blocks
        // processPendingWork.
        uploadInProgress = false;
        scheduleNextUpload();
        processPendingWork();
    }

    public Worker getWorker() {
        return worker;
    }

    /**
     * Throws IllegalStateException if either the database or the network monitor is null; the
     * constructor sets both, but both fields are public.
     */
    public void ensureInitialized() {
        checkRegistered(database);
        checkRegistered(network);
    }

    public static void checkRegistered(Object component) {
        if (component == null) {
            throw new IllegalStateException("Upload component not created");
        }
    }

    public EventLog getLogger() {
        return logger;
    }

    /**
     * Sends only the first queued row for appId; an empty queue returns before uploadInProgress is
     * set. Setting doOutput and writing the payload makes HttpURLConnection send a POST.
     */
    public void uploadQueuedBatches(String appId) {
        worker.checkOnWorkerThread();
        // Each row is an Object array: [0] the Long batch id, [1] the app id string, [2] the
        // payload bytes.
        List<Object[]> rows = database.queued(appId);
        if (rows.isEmpty()) {
            return;
        }
        QueuedBatch batch = new QueuedBatch();
        batch.id = (Long) rows.get(0)[0];
        uploadInProgress = true;
        // A setting lets the upload go to another server, such as one on this machine.
        String url = System.getProperty("measurement.upload_url", "https://app-measurement.com/a");
        // If opening, writing or reading throws IOException, status stays 0 and body stays null,
        // and the exception is kept as error and passed on below rather than thrown.
        int status = 0;
        Throwable error = null;
        byte[] body = null;
        Map headers = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write((byte[]) rows.get(0)[2]);
            }
            status = connection.getResponseCode();
            headers = connection.getHeaderFields();
            // getInputStream throws for statuses of 400 and above, so those bodies come from the
            // error stream; getErrorStream can return null, which leaves body null.
            InputStream in = status < HttpURLConnection.HTTP_BAD_REQUEST ? connection.getInputStream() : connection.getErrorStream();
            body = in == null ? null : in.readAllBytes();
            connection.disconnect();
        } catch (IOException e) {
            error = e;
        }
        // The outcome goes to a GamesTaskHandler built from this manager, the row's app id and the
        // batch, not directly to onUploadResponse.
        new GamesTaskHandler(this, (String) rows.get(0)[1], batch, 0).onBatchUploadComplete(url, status, error, body, headers);
    }

    /**
     * Sets nextUploadAt one hour from now and sets a one-shot RTC alarm for that time; an RTC
     * alarm does not wake a sleeping device, so the broadcast can arrive later. The same action,
     * package and request code 0 give an equal PendingIntent, so each call replaces the previous
     * alarm instead of adding one.
     */
    public void scheduleNextUpload() {
        nextUploadAt = System.currentTimeMillis() + DateUtils.HOUR_IN_MILLIS;
        // At that time the alarm hands the batches action to the app receiver, which runs the upload.
        Intent intent = new Intent("com.google.android.gms.measurement.BATCHES_AVAILABLE").setPackage(context.getPackageName());
        context.getSystemService(AlarmManager.class).set(AlarmManager.RTC, nextUploadAt, PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE));
    }

    /**
     * Does nothing while an upload is in flight or before nextUploadAt. Otherwise it takes the app
     * id from the first row of the whole queue (queued(null)) and uploads that app's first row.
     */
    public void processPendingWork() {
        if (uploadInProgress || System.currentTimeMillis() < nextUploadAt) {
            return;
        }
        List<Object[]> rows = database.queued(null);
        if (!rows.isEmpty()) {
            uploadQueuedBatches((String) rows.get(0)[1]);
        }
    }
}
