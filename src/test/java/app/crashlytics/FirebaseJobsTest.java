/*
 * Checks Crashlytics and data-transport classes under Robolectric by building them directly,
 * running their tasks on the test thread and reading back the files they write under each session
 * folder, the last request seen by a loopback HttpServer, and the log lines. The fields code,
 * replyHeaders and reply shape the next reply, and body, query and got hold the last request. Each
 * request overwrites those three, so assertions only ever see the most recent one. serve runs
 * before every test and stop after it, and several tests point the transport backend property at
 * the server's URL.
 */
package app.crashlytics;

import static org.junit.Assert.*;

import android.app.ApplicationExitInfo;
import android.database.sqlite.*;
import android.os.*;
import app.support.LoggingRequest;
import app.tasks.DeferredTask;
import com.google.android.gms.tasks.*;
import com.google.firebase.*;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;
import com.google.firebase.crashlytics.internal.common.*;
import com.google.firebase.crashlytics.internal.common.InstallIds;
import com.google.firebase.crashlytics.ndk.CrashlyticsNdkRegistrar;
import com.sun.net.httpserver.*;
import components.*;
import core.UserMetadata;
import java.io.*;
import java.net.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.zip.*;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import messages.EncodableMessage;
import org.json.*;
import org.junit.*;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;
import qualifiers.*;
import registry.*;
import remoteconfig.RemoteConfigComponent;
import reports.ReportSendQueue;
import requests.Transport;
import storage.PreferenceStore;

@org.junit.runner.RunWith(org.robolectric.RobolectricTestRunner.class)
public class FirebaseJobsTest {
    HttpServer server;
    /**
     * Defaults give a 200 reply with an empty body until a test changes them.
     */
    int code = 200;
    Map<String, String> replyHeaders = new HashMap<>();
    byte[] reply = {};
    String body, query;
    Headers got;

    // Loopback stand-in for HTTP hosts.
    @Before
    public void serve() throws Exception {
        // Log level 2 lets every level through for this tag, so logged() can also find debug and
        // verbose messages.
        ShadowLog.setLoggable("FirebaseCrashlytics", 2);
        // Port 0 lets the system pick a free port, and url() reads the chosen port back.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", x -> {
            got = x.getRequestHeaders();
            query = x.getRequestURI().getQuery();
            InputStream in = x.getRequestBody();
            // Gzipped request bodies are inflated here, so tests always compare plain JSON text.
            body = new String(("gzip".equals(got.getFirst("Content-Encoding")) ? new GZIPInputStream(in) : in).readAllBytes());
            // Reply headers must be added before sendResponseHeaders, because they go out with the
            // status line.
            replyHeaders.forEach(x.getResponseHeaders()::add);
            // With an empty reply, a length of 0 makes HttpServer use chunked encoding with no
            // chunks.
            x.sendResponseHeaders(code, reply.length);
            x.getResponseBody().write(reply);
            x.close();
        });
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
        // Clearing the backend property stops a later test from sending to this test's stopped
        // port.
        System.clearProperty("datatransport.backend.url");
    }

    String url(String path) { return "http://127.0.0.1:" + server.getAddress().getPort() + path; }

    /**
     * Session files sit under the app's files dir at .crashlytics.v3/sessions/<session>/<name>.
     */
    static File file(String session, String name) { return new File(RuntimeEnvironment.getApplication().getFilesDir(), ".crashlytics.v3/sessions/" + session + "/" + name); }

    static String read(File file) throws IOException { return new String(java.nio.file.Files.readAllBytes(file.toPath())); }

    static void logged(String... texts) {
        // Each text only needs to be a substring of some logged message, and it also serves as the
        // assertion message, so a failure names the missing line.
        for (String text : texts) assertTrue(text, ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains(text)));
    }

    // Tasks run in order, so this waits for those queued before.
    static void flush(UserMetadata meta) throws Exception {
        var latch = new CountDownLatch(1);
        ((com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers) meta.workers).b.a(latch::countDown);
        // Fails the test if the queued countdown has not run within 5 seconds.
        assertTrue(latch.await(5, TimeUnit.SECONDS));
    }

    /**
     * Each test gets a fresh metadata store and its own session id, so its files land in a
     * separate folder.
     */
    static UserMetadata metadata(String session) {
        var meta = new UserMetadata();
        meta.metadataStore = new callbacks.SessionMetadataStore(); meta.sessionId = session;
        return meta;
    }

    // JOB-FB-1
    @Test
    public void registersCrashlytics() {
        // A shut-down pool runs each task in the caller, 25 ms late.
        var background = new ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, new SynchronousQueue<>(), (r, e) -> {
            try { Thread.sleep(25); } catch (InterruptedException x) { }
            r.run();
        });
        // Shutting the pool down before use sends every submitted task to the rejection handler.
        background.shutdown();
        var registrar = new com.google.firebase.crashlytics.CrashlyticsRegistrar();
        var runtime = new ComponentRuntime();
        var store = runtime.components;
        store.put(FirebaseApp.class, new FirebaseApp());
        store.put(registrar.a, background);
        store.put(CrashlyticsNativeComponent.class, CrashlyticsNdkRegistrar.a(null, null));
        var spec = new ComponentSpec();
        // The integer chooses how the adapter treats its wrapped object; with 0, create returns
        // the wrapped value itself, as the last assertion of this test shows.
        spec.factory = new CrashlyticsAdapter(registrar, 4);
        // Provider kind 2 hands the runtime to spec.factory and returns what the factory builds.
        assertNotNull(new ComponentProvider(2, runtime, spec).get());
        // Both lines must appear, proving the native component was picked up and the startup wait
        // was logged.
        logged("Crashlytics native component now available.", "Initializing Crashlytics blocked main for ");
        assertEquals("X", new CrashlyticsAdapter("X", 0).create(null));
    }

    // JOB-FB-2
    @Test
    public void followsRollouts() throws Exception {
        var meta = metadata("s2");
        var config = new com.google.firebase.remoteconfig.FirebaseRemoteConfig();
        var handler = config.getRolloutsStateSubscriptionsHandler();
        var assignment = new rollouts.RolloutAssignment();
        assignment.rolloutId = "r1"; assignment.parameterKey = "k";
        // A 300-character value checks truncation: the written state keeps only 256 characters.
        assignment.parameterValue = "x".repeat(300); assignment.variantId = "v";
        assignment.templateVersion = 3;
        handler.activate(List.of(assignment));
        var updater = new RolloutStateUpdater(meta);
        // The provider returns a RemoteConfigComponent lambda that yields this config, and the
        // updater registers as a rollouts subscriber on it.
        new CrashlyticsAdapter(updater, 1).registerComponent(() -> (RemoteConfigComponent) () -> config);
        flush(meta);
        File state = file("s2", "rollouts-state");
        assertEquals(256, new JSONArray(read(state)).getJSONObject(0).getString("parameterValue").length());
        logged("Registering RemoteConfig Rollouts subscriber", "Updated Crashlytics Rollout State");
        // After the file is deleted, activating the same assignment again writes nothing, so the
        // file stays absent.
        state.delete();
        handler.activate(List.of(assignment));
        flush(meta);
        assertFalse(state.exists());
        // A separate session keeps the earlier s2 file from hiding whether the failing case wrote
        // anything.
        var failing = metadata("s2f");
        handler.a.error = new IllegalStateException("no config");
        // With an error set, registering a new updater leaves no rollouts state in its session.
        new CrashlyticsAdapter(new RolloutStateUpdater(failing), 1).registerComponent(() -> (RemoteConfigComponent) () -> config);
        flush(failing);
        assertFalse(file("s2f", "rollouts-state").exists());
    }

    // JOB-FB-3
    @Test
    public void preparesNativeSession() throws Exception {
        var component = (CrashlyticsNativeComponent) new CrashlyticsAdapter(new CrashlyticsNdkRegistrar(), 6).create(null);
        new EventRetryTask("s3", "gen/1.0", 1700000000L, new session.NativeSessionData(), 0).registerComponent(() -> component);
        var files = component.getSessionFileProvider("s3");
        var session = new JSONObject(read(files.getSessionFile()));
        // The session file records the generator and start time exactly as passed to the task.
        assertEquals("gen/1.0 1700000000", session.get("generator") + " " + session.get("started_at_seconds"));
    }

    // JOB-FB-4
    @Test
    public void runsQueuedWork() throws Exception {
        var core = new CrashlyticsCore();
        var error = new RuntimeException("x");
        new DeferredTask(4, core, Map.of("k", "v")).run();
        new DeferredTask(5, core, error).run();
        new DeferredTask(6, core, "msg").run();
        // Kind 4 replaces the keys, kind 5 logs the exception object itself, and kind 6 logs the
        // message after a prefix that ends in a space.
        assertTrue(core.keys.equals(Map.of("k", "v")) && core.log.get(0) == error && core.log.get(1).toString().endsWith(" msg"));
        var controller = new CrashlyticsController();
        new DeferredTask(3, controller, "s4").run();
        assertEquals("s4", controller.getSessionId());
        var meta = metadata("s4");
        ((AtomicMarkableReference) meta.userId).set("user-1", true);
        File user = file("s4", "user-data"), keys = file("s4", "keys");
        new androidx.activity.TargetRunnable(meta, 21).run();
        assertEquals("{\"userId\":\"user-1\"}", read(user));
        user.delete();
        // Running again with nothing changed does not recreate the deleted file, which is checked
        // below together with keys.
        new androidx.activity.TargetRunnable(meta, 21).run();
        var writer = new androidx.room.e_2();
        writer.b = meta;
        var marked = (AtomicMarkableReference) writer.c;
        ((e5.KeysMap) marked.getReference()).keys.put("a", "1");
        // The keys map was edited in place, so the mark is set separately with the same reference.
        marked.attemptMark(marked.getReference(), true);
        new androidx.activity.TargetRunnable(writer, 22).run();
        assertEquals("{\"a\":\"1\"}", read(keys));
        keys.delete();
        new androidx.activity.TargetRunnable(writer, 22).run();
        assertFalse(user.exists() || keys.exists());
        // The event is persisted as event0000000000, a ten-digit index, and the disk-worker line
        // is logged.
        new DeferredCall(0, controller.coordinator, new model.ReportEvent(), new events.EventMetadata(null, 7, "s4"), false).run();
        assertTrue(file("s4", "event0000000000").exists());
        logged("disk worker: log non-fatal event to persistence");
        new DeferredTask(13, meta, List.of("r")).run();
        assertEquals("[\"r\"]", read(file("s4", "rollouts-state")));
        // The backend property sends transport uploads to the loopback server.
        System.setProperty("datatransport.backend.url", url("/batch"));
        reply = "{}".getBytes();
        var context = new delivery.DeliveryContext();
        context.events.add(Map.of("sessionId", "s4"));
        var queue = new ReportSendQueue();
        queue.transport = new assetpacks.TransportHandle(); queue.transport.context = context;
        CountDownLatch latch = new CountDownLatch(1), failed = new CountDownLatch(1);
        new DeferredTask(14, queue, latch).run();
        assertEquals("{\"logRequest\":[{\"sessionId\":\"s4\"}]}", body);
        // A queue without a transport still releases its latch, so both latches must reach zero.
        new DeferredTask(14, new ReportSendQueue(), failed).run();
        assertEquals(0, latch.getCount() + failed.getCount());
    }

    // JOB-FB-5
    @Test
    public void writesFatalCrash() throws Exception {
        var controller = new CrashlyticsController();
        controller.openSession("s5", false);
        var settings = new TaskCompletionSource();
        // The crash time of 5999 ms becomes timestamp 5 in the event (5999 / 1000 rounded down)
        // and the .ae5999 marker file. The returned task stays pending while the settings task is
        // incomplete.
        var result = (Task) new FatalCrashWriter(controller, 5999, new IllegalStateException("boom"), Thread.currentThread(), settings::getTask, true).call();
        var event = new JSONObject(read(file("s5", "event0000000000_")));
        assertEquals("crash 5 java.lang.IllegalStateException: boom", event.get("type") + " " + event.get("timestamp") + " " + event.get("exception"));
        assertTrue(file("s5", ".ae5999").exists() && file("s5", "end").exists() && !result.isComplete());
        System.setProperty("datatransport.backend.url", url("/crash"));
        reply = "{}".getBytes();
        controller.openSession("s5n", false);
        // Settings that resolve to null send nothing, so body stays null and a null-settings line
        // is logged.
        TaskWaiter.awaitEvenIfOnMainThread((Task) new FatalCrashWriter(controller, 1000, new Error(), Thread.currentThread(), () -> Tasks.forResult(null), true).call());
        assertNull(body);
        // Completing the settings lets the pending s5 task finish, and it uploads exactly the
        // event written earlier.
        settings.setResult(7);
        TaskWaiter.awaitEvenIfOnMainThread(result);
        assertEquals("{\"logRequest\":[" + event + "]}", body);
        // With collection turned off in shared preferences and the last argument false, the task
        // succeeds at once with null. The event is still written, as event0000000002_ because the
        // index keeps counting across this controller's sessions.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.google.firebase.crashlytics", 0).edit().putBoolean("firebase_crashlytics_collection_enabled", false).commit();
        controller.openSession("s5b", false);
        result = (Task) new FatalCrashWriter(controller, 1000, new Error(), Thread.currentThread(), settings::getTask, false).call();
        assertTrue(result.isSuccessful() && result.getResult() == null && file("s5b", "event0000000002_").exists());
        // A controller without an open session returns a null result and logs that no session was
        // open.
        assertNull(((Task) new FatalCrashWriter(new CrashlyticsController(), 1000, new Error(), Thread.currentThread(), settings::getTask, false).call()).getResult());
        logged("Tried to write a fatal exception while no session was open.", "Received null app settings");
    }

    // JOB-FB-6
    @Test
    public void valueTypes() {
        var report = new model.CrashReport();
        var f = new File("r");
        var withSession = new CrashlyticsReportWithSessionId(report, "s1", f);
        assertEquals("CrashlyticsReportWithSessionId{report=" + report + ", sessionId=s1, reportFile=r}", withSession.toString());
        // Both value types compare by field values, and equal objects share a hash code.
        assertEquals(withSession, new CrashlyticsReportWithSessionId(report, "s1", f));
        var ids = new InstallIds("cid", "fid", null);
        assertEquals("InstallIds{crashlyticsInstallId=cid, firebaseInstallationId=fid, firebaseAuthenticationToken=null}", ids.toString());
        var same = new InstallIds("cid", "fid", null);
        assertTrue(ids.equals(same) && ids.hashCode() == same.hashCode() && !ids.equals(new InstallIds("cid", null, null)));
        // Null required fields are rejected with "Null " plus the field name, even when other
        // fields are set.
        assertEquals("Null sessionId", assertThrows(NullPointerException.class, () -> new CrashlyticsReportWithSessionId(report, null, f)).getMessage());
        assertEquals("Null crashlyticsInstallId", assertThrows(NullPointerException.class, () -> new InstallIds(null, "fid", "t")).getMessage());
    }

    /**
     * Builds an exit record from just the reason, status and description that the filters read.
     */
    static ApplicationExitInfo exit(int reason, int status, String description) {
        var info = new ApplicationExitInfo();
        info.setReason(reason);
        info.setStatus(status);
        info.setDescription(description);
        return info;
    }

    // JOB-FB-7
    @Test
    public void detectsExits() throws Exception {
        ExitReasonFilter anr = new ExitReasonFilter(0), oom = new ExitReasonFilter(1);
        // Filter 0 accepts reason 6 but not reason 2 with status 9. Filter 1 accepts reason 3 only
        // when it has a description, and it also accepts reason 2 with status 9.
        assertTrue(anr.test(exit(6, 0, null)) && !anr.test(exit(2, 9, null)));
        assertTrue(oom.test(exit(3, 0, "OOM killed")) && oom.test(exit(2, 9, null)) && !oom.test(exit(3, 0, null)));
        var controller = new CrashlyticsController();
        new ProfilingInfoWriter(controller.coordinator, "s7").accept(8);
        // The trigger value is nested twice, as {"trigger":{"trigger":8}}.
        assertEquals("{\"trigger\":{\"trigger\":8}}", read(file("s7", "profiling-manager-info")));
        // A directory at the target path makes the write fail, which logs "Could not persist"
        // instead of throwing.
        file("s7x", "profiling-manager-info").mkdirs();
        new ProfilingInfoWriter(controller.coordinator, "s7x").accept(8);
        // A result read from an empty parcel has an unknown trigger type, so the marker file is
        // named trigger-type-unknown.
        var result = ProfilingResult.CREATOR.createFromParcel(Parcel.obtain());
        new TriggerFileWriter(controller, "s7").accept(result);
        assertTrue(file("s7", "trigger-type-unknown").exists());
        // A second accept finds the marker already present and only logs it.
        new TriggerFileWriter(controller, "s7").accept(result);
        // A plain file where the s7y session directory should be makes touching the marker fail,
        // which is logged.
        file("s7y", "").createNewFile();
        new TriggerFileWriter(controller, "s7y").accept(result);
        logged("Could not persist Profiling Manager info s7x", "Trigger file trigger-type-unknown exists for session: s7", "Unable to touch trigger file trigger-type-unknown");
    }

    // JOB-FB-8
    @Test
    public void awaitsTasks() throws Exception {
        TaskWaiter.awaitEvenIfOnMainThread(Tasks.forResult(1));
        var canceled = new TaskCompletionSource();
        canceled.trySetCanceled();
        // A canceled task throws CancellationException, and a failed task rethrows its own
        // exception object.
        assertEquals("Task is already canceled", assertThrows(CancellationException.class, () -> TaskWaiter.awaitEvenIfOnMainThread(canceled.getTask())).getMessage());
        var failure = new IOException("x");
        assertSame(failure, assertThrows(IOException.class, () -> TaskWaiter.awaitEvenIfOnMainThread(Tasks.forException(failure))));
        long start = System.nanoTime();
        assertThrows(TimeoutException.class, () -> TaskWaiter.awaitEvenIfOnMainThread(new TaskCompletionSource().getTask()));
        long waited = (System.nanoTime() - start) / 1000000;
        // A task that never completes times out somewhere between 3 and 4 seconds, measured here
        // in milliseconds.
        assertTrue(waited >= 3000 && waited < 4000);
    }

    // JOB-FB-9
    @Test
    public void ordersFiles() throws Exception {
        File older = file("s9", "a"), newer = file("s9", "b");
        older.getParentFile().mkdirs();
        older.createNewFile();
        newer.createNewFile();
        older.setLastModified(1000);
        newer.setLastModified(2000);
        // Kinds 0 and 3 put the newer file first, so the older file compares greater.
        assertTrue(new ReportComparator(0).compare(older, newer) > 0 && new ReportComparator(3).compare(older, newer) > 0);
        // Kind 2 compares bytes as signed values, and a shorter array whose bytes are a prefix of
        // the other sorts first, so {1} comes before {1, 0} and {-1} before {0}.
        assertTrue(new ReportComparator(2).compare(new byte[] {1}, new byte[] {1, 0}) < 0 && new ReportComparator(2).compare(new byte[] {-1}, new byte[] {0}) < 0);
        // Kind 4 compares only the ten-digit index after "event", so the different suffixes are
        // ignored.
        assertEquals(0, new ReportComparator(4).compare(new File("event0000000001_x"), new File("event0000000001y")));
        // A name too short to hold the index throws, because no length check is made.
        assertThrows(StringIndexOutOfBoundsException.class, () -> new ReportComparator(4).compare(new File("e"), new File("event0000000002")));
    }

    // JOB-FB-10
    @Test
    public void settingsRequest() throws Exception {
        var settings = new app.settings.SettingsRequest();
        settings.googleAppId = "1:1:android:a"; settings.buildVersion = "42";
        settings.displayVersion = "1.2"; settings.source = 3;
        settings.instanceId = "";
        var ids = new app.settings.SettingsRequest.InstallIds();
        ids.crashlyticsInstallId = "cid"; settings.installIdProvider = () -> ids;
        var appInfo = LoggingRequest.buildAppInfoMap(settings);
        // The numeric source becomes the string "3", and no instance key appears until instanceId
        // is set.
        assertEquals(Map.of("build_version", "42", "display_version", "1.2", "source", "3"), appInfo);
        var endpoint = url("/settings");
        var client = new LoggingRequest(0, endpoint, false);
        var request = client.createRequest(appInfo);
        LoggingRequest.addCrashlyticsHeaders(request, settings);
        reply = "{\"a\":1}".getBytes();
        assertEquals(1, client.parseSettingsResponse(request.execute()).getInt("a"));
        // The app info map travels as query parameters.
        assertTrue(query.contains("build_version=42"));
        var version = CrashlyticsCore.getVersion();
        // The headers must match exactly; the version header and the User-Agent suffix both come
        // from CrashlyticsCore.getVersion().
        assertEquals(Map.of("X-CRASHLYTICS-GOOGLE-APP-ID", "1:1:android:a", "X-CRASHLYTICS-API-CLIENT-TYPE", "android", "X-CRASHLYTICS-API-CLIENT-VERSION", version,
            "Accept", "application/json", "X-CRASHLYTICS-INSTALLATION-ID", "cid", "User-Agent", "Crashlytics Android SDK/" + version,
            "X-CRASHLYTICS-DEVELOPER-TOKEN", "YOUR_DEVELOPER_TOKEN"), request.headers);
        settings.instanceId = "abc";
        assertEquals("abc", LoggingRequest.buildAppInfoMap(settings).get("instance"));
        code = 404;
        // A non-200 status yields null, and the log line names the status and endpoint.
        assertNull(client.parseSettingsResponse(request.execute()));
        // Resetting to 200 makes the next null come from parsing rather than from the status.
        code = 200;
        reply = "not json".getBytes();
        assertNull(client.parseSettingsResponse(request.execute()));
        logged("Settings request failed; (status: 404) from " + endpoint, "Failed to parse settings JSON from " + endpoint);
    }

    // JOB-FB-11
    @Test
    public void lazyProviders() {
        var context = RuntimeEnvironment.getApplication();
        // Each get builds a new PreferenceStore, so the provider does not cache.
        var prefs = new ComponentProvider(context, "prefs");
        Object first = prefs.get();
        assertTrue(first instanceof PreferenceStore && first != prefs.get());
        assertTrue(new ComponentProvider(0, new FirebaseApp(), context).get() instanceof PreferenceStore);
        var spec = new ComponentSpec();
        spec.factory = new CrashlyticsAdapter("X", 0);
        assertEquals("X", new ComponentProvider(2, new ComponentRuntime(), spec).get());
        spec.factory = DispatcherFactory.BLOCKING;
        var runtime = new ComponentRuntime();
        // The blocking dispatcher factory needs a qualified Executor in the runtime, so it throws
        // until one is registered.
        assertThrows(NullPointerException.class, () -> new ComponentProvider(2, runtime, spec).get());
        Executor blocking = Runnable::run, background = Runnable::run;
        runtime.components.put(new QualifiedKey(Blocking.class, Executor.class), blocking);
        runtime.components.put(new QualifiedKey(Background.class, Executor.class), background);
        var blockingDispatcher = (ExecutorCoroutineDispatcher) new ComponentProvider(2, runtime, spec).get();
        spec.factory = DispatcherFactory.BACKGROUND;
        // Each dispatcher wraps exactly the executor registered under its own qualifier.
        assertTrue(blockingDispatcher.getExecutor() == blocking && ((ExecutorCoroutineDispatcher) new ComponentProvider(2, runtime, spec).get()).getExecutor() == background);
        var late = new LateProvider();
        var holder = new NativeComponentHolder();
        // JOB-FB-2 kind 0: takes the native component.
        late.handler = new CrashlyticsAdapter(holder, 0);
        Object component = CrashlyticsNdkRegistrar.a(null, null);
        com.google.firebase.inject.Provider provider = () -> component;
        // Kind 25 sets the delegate once and passes the provided component through the adapter
        // into the holder. A second provide throws IllegalStateException.
        new DeferredTask(25, late, provider).run();
        assertTrue(late.delegate == provider && holder.component.get() == component);
        assertEquals("provide() can be called only once.", assertThrows(IllegalStateException.class, () -> new DeferredTask(25, late, provider).run()).getMessage());
        var set = new LazyProviderSet();
        // While values is null, kind 26 only keeps the provider. Once values exists, it adds the
        // provider's component to values.
        new DeferredTask(26, set, provider).run();
        assertTrue(set.providers.contains(provider));
        set.values = new HashSet();
        new DeferredTask(26, set, provider).run();
        assertTrue(set.values.contains(component));
    }

    // JOB-FB-12
    @Test
    public void sendsBatch() throws Exception {
        var request = new Transport();
        request.url = new URL(url("/log")); request.apiKey = "key";
        var batch = new backend.LogRequest();
        batch.logRequest.add(Map.of("source", "crash"));
        request.body = batch;
        replyHeaders.put("Content-Encoding", "gzip");
        var zipped = new ByteArrayOutputStream();
        try (var out = new GZIPOutputStream(zipped)) {
            // The wait time is sent as a string, "250", and arrives as the number 250.
            out.write("{\"nextRequestWaitMillis\":\"250\"}".getBytes());
        }
        reply = zipped.toByteArray();
        var backend = new CrashlyticsAdapter(new transport.TransportConfig(), 0);
        var response = backend.sendRequest(request);
        assertTrue(response.code == 200 && response.redirect == null && response.nextRequestMillis == 250);
        assertEquals("{\"logRequest\":[{\"source\":\"crash\"}]}", body);
        // Header values are read as lists, hence the brackets; the gzip in Accept-Encoding is
        // separate from how the request body is sent.
        assertEquals("[datatransport/3.3.0 android/] [application/json] [gzip] [key]", got.get("User-Agent") + " " + got.get("Content-Type") + " " + got.get("Accept-Encoding") + " " + got.get("X-Goog-Api-Key"));
        // Replacing the map drops the gzip header, so this reply is read as plain text.
        replyHeaders = Map.of("Location", "https://h/p");
        code = 302;
        request.apiKey = null;
        response = backend.sendRequest(request);
        assertEquals("302 https://h/p", response.code + " " + response.redirect);
        // With no API key set, the key header is left out entirely.
        assertFalse(got.containsKey("X-Goog-Api-Key"));
        code = 500;
        assertNull(backend.sendRequest(request).redirect);
        batch.logRequest.add(new Object());
        // An unencodable entry in the batch makes the call return 400.
        assertEquals(400, backend.sendRequest(request).code);
        // The socket is bound and then closed, so nothing listens on that port and connecting
        // fails.
        try (var closed = new ServerSocket(0)) {
            request.url = new URL("http://127.0.0.1:" + closed.getLocalPort() + "/log");
        }
        assertEquals(500, backend.sendRequest(request).code);
        logged("Couldn't open connection, returning with 500");
    }

    // The rows of a table as "a:b,c:d"; null when it is empty.
    static String rows(SQLiteDatabase db, String table, String columns) {
        // Each row becomes its columns joined by ':', and rows are joined by ','. For example
        // "_id,num_attempts" becomes group_concat(_id||':'||num_attempts). An empty table yields
        // NULL, which is returned as null.
        return android.database.DatabaseUtils.stringForQuery(db, "SELECT group_concat(" + columns.replace(",", "||':'||") + ") FROM " + table, null);
    }

    // JOB-FB-13
    @Test
    public void maintainsEventStore() throws Exception {
        // The clock is fixed at 1000 ms, so each next_request_ms below is 1000 plus the wait
        // passed to the task.
        SystemClock.setCurrentTimeMillis(1000);
        var store = delivery.DeliveryRuntime.getInstance().store;
        var storage = new com.google.android.gms.internal.consent_sdk.d_2();
        storage.d = store; storage.h = new app.games.GamesTaskOperation(9);
        storage.j = store;
        var db = store.openDatabase();
        // Each row is (id, 1, log source, attempts); event 2 starts at 15 attempts.
        for (Object[] row : new Object[][] {{1, "t1", 0}, {2, "t1", 15}, {3, "t2", 0}}) db.execSQL("INSERT INTO events VALUES (?, 1, ?, ?)", row);
        var context = new events.Event();
        context.events.add(Map.of("e", "1"));
        new EventRetryTask(storage, List.of(1L, 2L), context, 500).flushEvents();
        // Flushing ids 1 and 2 raises event 1 to one attempt and removes event 2, which is counted
        // as one dropped event for t1. Event 3 is untouched, and the next request time becomes
        // 1000 + 500 = 1500.
        assertEquals("1:1,3:0 t1:1 1500", rows(db, "events", "_id,num_attempts") + " " + rows(db, "log_event_dropped", "log_source,events_dropped_count") + " " + rows(db, "transport_contexts", "next_request_ms"));
        new EventRetryTask(storage, List.of(), context, 700).flushEvents();
        // An empty id list changes no events and only moves the next request time to 1000 + 700 =
        // 1700.
        assertEquals("1:1,3:0 1700", rows(db, "events", "_id,num_attempts") + " " + rows(db, "transport_contexts", "next_request_ms"));
        var holder = new uploads.EventStoreHolder();
        holder.store = store; holder.transport = new Transport();
        new CrashlyticsAdapter(holder, 1).flushEvents();
        var scheduler = RuntimeEnvironment.getApplication().getSystemService(android.app.job.JobScheduler.class);
        // The job's id is the context's transport_contexts row id.
        var extras = scheduler.getPendingJob(1).getExtras();
        assertEquals(1, extras.getInt("attemptNumber"));
        // A restarted process's store finds the context and its waiting events.
        assertEquals(context.events, ((events.Event) ((List) new persistence.EventStore().execute(new checks.EventFilter(8))).get(0)).events);
        System.setProperty("datatransport.backend.url", url("/log"));
        reply = "{}".getBytes();
        context.events.add(Map.of("e", "2"));
        // Started as the OS starts a due job, twice: the second finds nothing left to send.
        for (String sent : new String[] {"{\"logRequest\":[{\"e\":\"1\"},{\"e\":\"2\"}]}", null}) {
            body = null;
            var service = new com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService();
            service.onStartJob(new android.app.job.JobParameters(null, null, 0, extras, null, null, 0, false, false, false, null, null, null));
            ShadowJobService finished = org.robolectric.shadow.api.Shadow.extract(service);
            // Polls for up to 5 seconds (500 × 10 ms) until the service reports the job finished.
            for (int i = 0; i < 500 && !finished.getIsJobFinished(); i++) Thread.sleep(10);
            assertTrue(finished.getIsJobFinished() && !finished.getIsRescheduleNeeded());
            assertEquals(sent, body);
        }
        assertTrue(new persistence.EventStore().context(1).events.isEmpty());
        long before = System.currentTimeMillis();
        // Kind 22 empties log_event_dropped and stamps last_metrics_upload_ms with the current
        // time.
        assertNull(new CrashlyticsAdapter(storage, 22).flushEvents());
        assertNull(rows(db, "log_event_dropped", "log_source"));
        assertTrue(Long.parseLong(rows(db, "global_log_event_state", "last_metrics_upload_ms")) >= before);
        db.execSQL("UPDATE events SET num_attempts = 15 WHERE _id = 1");
        db.execSQL("DROP TABLE log_event_dropped");
        // With event 1 back at 15 attempts and the dropped-count table gone, the flush throws.
        assertThrows(SQLiteException.class, () -> new EventRetryTask(storage, List.of(1L), context, 500).flushEvents());
        // Event 1 is still present with its 15 attempts, so the failed flush leaves the events
        // table as it was.
        assertEquals("1:15,3:0", rows(db, "events", "_id,num_attempts"));
    }

    // JOB-FB-14
    @Test
    public void encodesMessage() throws Exception {
        encoders.MessageEncoder encoder = (message, context) -> ((encoding.StreamEncoderContext) context).add("msg:").add(42);
        var out = new ByteArrayOutputStream();
        new app.games.GamesTaskHandler(0, new HashMap(Map.of(EncodableMessage.class, encoder)), new HashMap(), null).encodeTo(new EncodableMessage(), out);
        // The encoder's two writes land in order, as "msg:" then "42".
        assertEquals("msg:42", out.toString());
        // With the encoder only in the second map, encodeTo finds none for the class and throws,
        // even though an encoder is also passed as the last argument.
        assertEquals("No encoder for class messages.EncodableMessage", assertThrows(encoders.EncoderMissingException.class,
            () -> new app.games.GamesTaskHandler(0, new HashMap(), new HashMap(Map.of(EncodableMessage.class, encoder)), encoder).encodeTo(new EncodableMessage(), out)).getMessage());
    }
}
