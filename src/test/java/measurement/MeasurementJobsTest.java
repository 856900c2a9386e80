/*
 * Drives the measurement upload outcomes, usage telemetry, flag defaults, app receiver, trigger
 * registration, stream reading and analytics bridge, checking stored state and lines logged under
 * the FA tag. Each instance binds its MeasurementService and starts the TaskHost, so the host's
 * work queue, upload manager and settings are ready before a test runs. onWorker posts work to
 * that queue and waits for it, so asserts see the finished effects. uploadServer points the
 * measurement.upload_url property at a loopback server and collects request bodies in received.
 * Every test that starts one stops it and clears the property in finally, so later tests never
 * post to a stopped server.
 */
package measurement;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;

import adservices.MeasurementServiceStandIn;
import ads.render.TaskRunnable;
import analytics.AnalyticsBridge;
import analytics.DataCollectionHandler;
import app.games.GamesTaskHandler;
import app.games.GamesTaskOperation;
import app.measurement.Flags;
import app.measurement.TaskHost;
import app.multi.TaskDispatcher;
import app.tasks.DeferredTask;

import com.google.android.gms.common.api.PlayServices;
import com.google.android.gms.common.internal.TelemetryService;
import com.google.android.gms.common.internal.q_2;
import com.google.android.gms.internal.ads.sl0;
import com.google.android.gms.internal.measurement.de;
import com.google.android.gms.internal.measurement.rb;
import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.android.gms.measurement.api.MeasurementService;
import com.google.firebase.LoadCall;
import com.google.firebase.crashlytics.internal.common.PendingCall;
import com.sun.net.httpserver.HttpServer;

import events.BusEvent;
import events.Payload;
import futures.ResultFuture;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.*;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MeasurementJobsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final TaskHost host = new TaskHost();
    /**
     * The same service instance answers every bind. sgtm reads its uploadStatus map by row id.
     */
    private final MeasurementService service = new MeasurementService();
    /**
     * Request bodies in the order the loopback server received them. The server's handler thread
     * appends to this list.
     */
    private final List<String> received = new ArrayList<>();

    // Play services hands the measurement service to the binding that TaskHost.start makes.
    {
        // This must run before host.start so the bind is answered with this service. Idling the
        // main looper afterwards delivers the pending work started by the bind.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(null, service);
        host.start(context);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Wrapping the work in a FutureTask makes any exception thrown on the worker come back through
     * get. The 20 second limit makes a stalled queue fail the test instead of hanging it.
     */
    private void onWorker(Runnable work) throws Exception {
        FutureTask<Object> task = new FutureTask<>(work, null);
        host.workQueue.post(task);
        task.get(20, TimeUnit.SECONDS);
    }

    /**
     * Returns messages logged under the FA tag, oldest first.
     */
    private static List<String> log() {
        return ShadowLog.getLogsForTag("FA").stream().map(l -> l.msg).collect(Collectors.toList());
    }

    /**
     * Feeds one sgtm upload result for row 5 through the GamesTaskHandler mode 0 callback. It
     * checks that the status handed back matches the code the service stored for row 5, then
     * returns that status.
     */
    private UploadStatus sgtm(int status, Throwable error, byte[] body) throws Exception {
        TriggerRegistrar holder = new TriggerRegistrar();
        holder.host = host;
        SgtmUpload upload = new SgtmUpload();
        upload.rowId = 5;
        AtomicReference outcome = new AtomicReference();
        onWorker(() -> new GamesTaskHandler(0, holder, outcome, upload).onUploadComplete(status, error, body));
        assertEquals(((UploadStatus) outcome.get()).code, (int) service.uploadStatus.get(5L));
        return (UploadStatus) outcome.get();
    }

    // Hands the outcome of a queued batch in, as the upload does; returns whether the batch stays queued.
    private boolean batch(UploadManager manager, int kind, int status, Throwable error) throws Exception {
        // Queueing an empty body gives the handler the id of a real row. Kind 14 receives the
        // batch inside a list; other kinds receive it alone.
        QueuedBatch batch = new QueuedBatch();
        batch.id = manager.database.queueBatch("app", new byte[0]);
        onWorker(() -> new GamesTaskHandler(manager, "app", kind == 14 ? new ArrayList<>(List.of(batch)) : batch, kind).onBatchUploadComplete("u", status, error, null, null));
        // Whatever the outcome, the upload-in-progress flag ends up cleared.
        assertFalse(manager.uploadInProgress);
        boolean kept = manager.database.hasQueuedBatches("app");
        // Deleting the batch afterwards leaves the queue as it was, so each call is judged only by
        // its own batch plus anything queued beforehand.
        manager.database.deleteQueuedBatch(batch.id);
        return kept;
    }

    // The upload server on loopback: answers these statuses in order and keeps each body sent.
    private HttpServer uploadServer(Integer... statuses) throws IOException {
        // Each request takes the next status from this queue in order.
        Queue<Integer> answers = new ConcurrentLinkedQueue<>(List.of(statuses));
        // Port 0 lets the system pick a free port, which is read back below to build the upload
        // URL.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/a", exchange -> {
            received.add(new String(exchange.getRequestBody().readAllBytes()));
            // A 100-character response body, longer than the 32 characters the failure log line
            // keeps.
            byte[] body = "e".repeat(100).getBytes();
            exchange.sendResponseHeaders(answers.remove(), body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("measurement.upload_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/a");
        return server;
    }

    // JOB-MS-1
    @Test
    public void recordUploadOutcomes() throws Exception {
        // A 204 with an empty body counts as success.
        assertEquals(UploadStatus.SUCCESS, sgtm(204, null, new byte[0]));
        // Two 200 answers serve the first run's two batches, and 500 answers the third batch.
        HttpServer server = uploadServer(200, 200, 500);
        try {
            UploadManager manager = new UploadManager(context);
            manager.database.queueBatch("app", "one".getBytes());
            manager.database.queueBatch("app", "two".getBytes());
            Runnable upload = () -> manager.uploadQueuedBatches("app");
            // One run uploads both queued batches in queue order and removes them after their 200
            // answers.
            onWorker(upload);
            assertEquals(List.of("one", "two"), received);
            assertFalse(manager.database.hasQueuedBatches("app"));
            manager.database.queueBatch("app", "three".getBytes());
            onWorker(upload);
            // After the 500 the batch stays queued. The log line carries the app id, the status
            // and only the first 32 characters of the response body.
            assertTrue(manager.database.hasQueuedBatches("app"));
            assertTrue(log().contains("Network upload failed. Will retry later. appId, status, error: app, 500, " + "e".repeat(32)));
        } finally {
            server.stop(0);
            System.clearProperty("measurement.upload_url");
        }
    }

    @Test
    public void uploadOutcomeBranches() throws Exception {
        // For sgtm, 503 gives BACKOFF, 400 gives FAILURE and 304 gives SUCCESS. A thrown error
        // gives FAILURE even alongside status 200.
        assertEquals(UploadStatus.BACKOFF, sgtm(503, null, null));
        assertEquals(UploadStatus.FAILURE, sgtm(400, null, null));
        assertEquals(UploadStatus.SUCCESS, sgtm(304, null, null));
        assertEquals(UploadStatus.FAILURE, sgtm(200, new IOException(), null));

        UploadManager manager = new UploadManager(context);
        // With no active network set, a second queued batch keeps hasQueuedBatches true on the
        // first call regardless of outcome. It is deleted before the remaining cases.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        long waiting = manager.database.queueBatch("app", new byte[0]);
        assertTrue(batch(manager, 0, 200, null));
        manager.database.deleteQueuedBatch(waiting);
        // Kind 0 keeps the batch both for 304 and for a thrown error.
        assertTrue(batch(manager, 0, 304, null));
        assertTrue(batch(manager, 0, 200, new IOException()));
        // Kind 14 removes its listed batch on 200 and keeps it on 500.
        assertFalse(batch(manager, 14, 200, null));
        assertTrue(batch(manager, 14, 500, null));
    }

    // JOB-MS-2
    @Test
    public void reportUsageTelemetry() {
        // Telemetry keeps every call in logged. Counting from its current size isolates this
        // test's calls.
        TelemetryService telemetry = (TelemetryService) PlayServices.bind("ClientTelemetry.API");
        int before = telemetry.logged.size();
        GamesTaskHandler handler = new GamesTaskHandler(context, host);
        // The first report is logged with method key 36301 and a latency of 120, taken from the
        // second argument.
        handler.maybeReportUsage(0, 120, 1000, 1120);
        q_2 call = (q_2) telemetry.logged.get(before).invocations.get(0);
        assertEquals(36301, call.methodKey);
        assertEquals(120, call.latencyMillis);
        // Exactly one further report is logged across this call and the call after tertiary is set
        // 1000 ms back.
        handler.maybeReportUsage(0, 5, 1, 2);
        ((AtomicLong) handler.tertiary).set(SystemClock.elapsedRealtime() - 1000);
        handler.maybeReportUsage(0, 5, 1, 2);
        assertEquals(before + 2, telemetry.logged.size());
        ((AtomicLong) handler.tertiary).set(SystemClock.elapsedRealtime() - 1800001);
        // Setting tertiary just over 1800000 ms back lets the next report be logged again.
        handler.maybeReportUsage(0, 5, 1, 2);
        assertEquals(before + 3, telemetry.logged.size());
    }

    // JOB-MS-3
    @Test
    public void flagValues() {
        // These asserts pin the default value each named flag returns.
        assertEquals(3600000L, GamesTaskOperation.FLAG_AD_ID_CACHE_TIME.get());
        assertEquals("gclid,gbraid,gad_campaignid", GamesTaskOperation.FLAG_CAMPAIGN_PARAMS.get());
        assertEquals("_f,_v,_cmp", GamesTaskOperation.FLAG_EVENTS_CACHED_IN_NO_DATA_MODE.get());
        assertEquals(1000, GamesTaskOperation.FLAG_MAX_ERROR_EVENTS_PER_DAY.get());
        assertEquals(50000, GamesTaskOperation.FLAG_MAX_PUBLIC_EVENTS_PER_DAY.get());
        // Constructing with 99 selects a flag whose value is 10000.
        assertEquals(10000, new GamesTaskOperation(99).get());
        // Each get returns a Boolean equal to FALSE but not the same instance as before, so
        // callers must compare with equals.
        Object flag = GamesTaskOperation.FIRST_BOOLEAN_FLAG.get();
        assertEquals(Boolean.FALSE, flag);
        assertNotSame(flag, GamesTaskOperation.FIRST_BOOLEAN_FLAG.get());
    }

    // JOB-MS-4
    @Test
    public void appReceiver() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The object registered as measurement_service receives trigger registrations and keeps
        // the URIs it gets in triggers.
        MeasurementServiceStandIn platform = new MeasurementServiceStandIn(app);
        ((ShadowContextImpl) Shadow.extract(app.getBaseContext())).setSystemService("measurement_service", platform);
        // Two trigger URIs wait for registration: source 1 at timestamp 100 and source 2 at
        // timestamp 200.
        service.addTriggerUri("https://t/1", 1, 100);
        service.addTriggerUri("https://t/2", 2, 200);
        // The first upload attempt is answered with 500 and the retry with 204.
        HttpServer server = uploadServer(500, 204);
        try {
            host.uploadManager.database.queueBatch("app", "one".getBytes());
            // Idling the looper delivers BATCHES_AVAILABLE. The empty onWorker call then waits
            // until the upload posted by the receiver has run.
            app.sendBroadcast(new Intent("com.google.android.gms.measurement.BATCHES_AVAILABLE"));
            shadowOf(Looper.getMainLooper()).idle();
            onWorker(() -> {});
            // After the 500 the batch is still queued and an alarm is pending. Firing that alarm
            // runs the retry, which empties the queue, so the server saw the same body twice.
            assertTrue(host.uploadManager.database.hasQueuedBatches("app"));
            ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
            alarms.fireAlarm(alarms.peekNextScheduledAlarm());
            shadowOf(Looper.getMainLooper()).idle();
            onWorker(() -> {});
            assertFalse(host.uploadManager.database.hasQueuedBatches("app"));
            assertEquals(List.of("one", "one"), received);
        } finally {
            server.stop(0);
            System.clearProperty("measurement.upload_url");
        }
        // TRIGGERS_AVAILABLE starts registering the waiting URIs. The loop polls the log for up to
        // about 10 seconds for the message that none are left.
        app.sendBroadcast(new Intent("com.google.android.gms.measurement.TRIGGERS_AVAILABLE"));
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 1000 && !log().contains("No trigger URIs waiting for registration"); i++) {
            Thread.sleep(10);
        }
        // Both URIs reach the platform in source order, and their timestamps are stored keyed by
        // source.
        assertEquals(List.of(Uri.parse("https://t/1"), Uri.parse("https://t/2")), platform.triggers);
        assertEquals("{1=100, 2=200}", host.settings.loadTriggerUriTimestamps().toString());

        // Calling the registered receiver directly covers the input it turns away: a null intent,
        // no action, an unknown action, and the trigger action with its flag switched off. Only
        // the first three produce log lines.
        BroadcastReceiver receiver = shadowOf(app).getReceiversForIntent(new Intent("com.google.android.gms.measurement.TRIGGERS_AVAILABLE")).get(0);
        ShadowLog.clear();
        receiver.onReceive(app, null);
        receiver.onReceive(app, new Intent());
        receiver.onReceive(app, new Intent("x.y"));
        Flags.Flag on = Flags.TRIGGERS_AVAILABLE_FLAG;
        Flags.TRIGGERS_AVAILABLE_FLAG = new Flags.Flag(false);
        try {
            receiver.onReceive(app, new Intent("com.google.android.gms.measurement.TRIGGERS_AVAILABLE"));
        } finally {
            Flags.TRIGGERS_AVAILABLE_FLAG = on;
        }
        // Waiting on the worker ensures anything these calls posted has finished before the log is
        // read.
        onWorker(() -> {});
        assertEquals(List.of("App receiver called with null intent", "App receiver called with null action", "App receiver called with unknown action"), log());
    }

    // JOB-MS-5
    @Test
    public void saveTriggerRegistration() throws Exception {
        // The holder starts mid-registration with backoffStep 4, so the reset done by the callback
        // is visible.
        TriggerRegistrar holder = new TriggerRegistrar();
        holder.host = host;
        holder.registering = true;
        holder.backoffStep = 4;
        // Stored settings already hold source 3 at timestamp 100, and the new record for source 7
        // at 250 is merged in beside it.
        Bundle stored = new Bundle();
        stored.putIntArray("uriSources", new int[] {3});
        stored.putLongArray("uriTimestamps", new long[] {100});
        host.settings.triggerUriPreference.save(stored);
        // PendingCall mode 0 receives the future's outcome through TaskRunnable. On success it
        // saves the record, clears registering and resets backoffStep to 1.
        PendingCall callback = new PendingCall(0, record(7, 250), holder);
        ResultFuture done = new ResultFuture();
        done.set(null);
        onWorker(() -> new TaskRunnable(0, done, callback).run());
        assertEquals("{3=100, 7=250}", host.settings.loadTriggerUriTimestamps().toString());
        assertFalse(holder.registering);
        assertEquals(1, holder.backoffStep);
        assertEquals("TaskRunnable{" + callback + "}", new TaskRunnable(0, done, callback).toString());

        onWorker(() -> {
            // Success for source 3 replaces its timestamp 100 with 300. The failed future leaves
            // source 9 unsaved, moves backoffStep from 1 to 2 and logs the URI with the exception.
            new TaskRunnable(0, done, new PendingCall(0, record(3, 300), holder)).run();
            ResultFuture failed = new ResultFuture();
            failed.setException(new IOException("refused"));
            new TaskRunnable(0, failed, new PendingCall(0, record(9, 400), holder)).run();
        });
        assertEquals("{3=300, 7=250}", host.settings.loadTriggerUriTimestamps().toString());
        assertEquals(2, holder.backoffStep);
        assertTrue(log().stream().anyMatch(m -> m.contains("https://t/9, java.io.IOException: refused")));
    }

    /**
     * The uri ends in the source number, so log lines can be matched to their record.
     */
    private static TriggerUriRecord record(int source, long timestamp) {
        TriggerUriRecord record = new TriggerUriRecord();
        record.source = source;
        record.timestamp = timestamp;
        record.uri = "https://t/" + source;
        return record;
    }

    // JOB-MS-6
    @Test
    public void readWholeStream() throws Exception {
        // 10000 zero bytes give the file a known length to compare against.
        File file = File.createTempFile("data", ".bin", context.getCacheDir());
        Files.write(file.toPath(), new byte[10000]);
        de stream = new de(file);
        // With true, LoadCall reads the whole stream and the result is marked exact. A further
        // read on that stream throws IOException.
        rb exact = (rb) new LoadCall(true, 0).b(stream);
        assertEquals(10000, exact.bytes.length);
        assertTrue(exact.exact);
        assertThrows(IOException.class, stream::read);
        // With false, the result is not marked exact.
        assertFalse(((rb) new LoadCall(false, 0).b(new de(file))).exact);
        // An empty file yields a zero-length array rather than an error.
        File empty = File.createTempFile("empty", ".bin", context.getCacheDir());
        assertEquals(0, ((rb) new LoadCall(true, 0).b(new de(empty))).bytes.length);
    }

    // JOB-MS-7
    @Test
    public void analyticsBridge() throws Exception {
        AppMeasurementSdk sdk = new AppMeasurementSdk();
        sl0 handler = new sl0();
        // Building the TaskDispatcher with the sdk adds exactly one listener and keeps the handler
        // as extra.
        TaskDispatcher listenerHolder = new TaskDispatcher(sdk, handler);
        assertEquals(1, sdk.listeners.size());
        assertSame(handler, listenerHolder.extra);
        BusEvent event = new BusEvent();
        event.payload = new Payload();
        // DeferredTask mode 27 pairs a DataCollectionHandler and the value 1 with the event. The
        // test waits up to 10 seconds on the sent latch before checking that data collection ends
        // up disabled, and a null handler makes run throw NullPointerException.
        new DeferredTask(27, new AbstractMap.SimpleEntry<>(new DataCollectionHandler(), 1), event).run();
        CountDownLatch sent = new CountDownLatch(1);
        AnalyticsBridge.instance.sdk.client.c(sent::countDown);
        assertTrue(sent.await(10, TimeUnit.SECONDS));
        assertEquals(Boolean.FALSE, AnalyticsBridge.instance.sdk.client.dataCollectionEnabled);
        assertThrows(NullPointerException.class, () -> new DeferredTask(27, new AbstractMap.SimpleEntry<>(null, 1), event).run());
    }
}
