/*
 * Robolectric tests for the asset pack stack. AssetPackManager queries RemotePackService, whose
 * connector binds to AssetModuleServiceHost and keeps calls waiting until the bind completes on
 * the main looper. Listeners are held both in ListenerHolder and in ListenerRegistry, and the
 * registry turns install-state broadcasts into InstallState objects. Work that the manager hands
 * to its executor is only appended to the scheduled list, so each test decides when that work
 * runs. Other tests cover update runnables, keep-alive and bind failures, deferred callbacks and
 * the log line format. JUnit builds a new instance for every test, so these fields start fresh
 * each time.
 */
package assetpacks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import ads.render.TaskRunnable;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.*;
import android.util.Log;
import app.support.*;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.assetpacks.AssetModuleServiceHost;
import com.unity3d.player.d_2;
import events.EventSource;
import java.io.File;
import java.util.*;
import java.util.concurrent.Executor;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PlayCoreJobsTest {
    /**
     * Interface descriptor attached to a local Binder so the connector finds the interface in this
     * process instead of wrapping the binder in a proxy.
     */
    static final String DESC = "com.google.android.play.core.assetpacks.protocol.IAssetModuleService";
    final Context context = RuntimeEnvironment.getApplication();
    final AssetModuleServiceHost host = new AssetModuleServiceHost();
    final List<Runnable> scheduled = new ArrayList<>();
    /**
     * Receives broadcasts with the test.INSTALL_STATE action; updateBroadcasts sends that action.
     */
    final ListenerRegistry registry = new ListenerRegistry(context, new IntentFilter("test.INSTALL_STATE"));
    final RemotePackService service = new RemotePackService(new PackFileStore(), new UpdateDispatcher());
    /**
     * The executor supplier returns scheduled::add, so submitted runnables pile up instead of
     * running. A test runs one by calling scheduled.get(i).run().
     */
    final AssetPackManager manager = new AssetPackManager(new SessionStore(), () -> service, registry, new ListenerHolder(),
            new DeferredValue(), new PackExtractor(), new PackFileStore(), new CleanupScheduler(), () -> (Executor) scheduled::add, new UpdateDispatcher());

    @Before
    public void logs() {
        // Clears earlier log entries and enables DEBUG for the PlayCore tag, so logged() can find
        // debug lines such as the broadcast key dumps.
        ShadowLog.clear();
        ShadowLog.setLoggable("PlayCore", Log.DEBUG);
        // The OS's part: a bind to the Play Store's service is handed the stand-in.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(null, host);
    }

    /**
     * Returns the full messages, UID/PID prefix included, logged under PlayCore at exactly the
     * given level whose text contains the given substring.
     */
    static List<String> logged(int level, String text) {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PlayCore")) {
            if (item.type == level && item.msg.contains(text)) out.add(item.msg);
        }
        return out;
    }

    /**
     * The cast to T is erased, so any Throwable, checked ones too, can be thrown from a method
     * that does not declare it. The dead binder's linkToDeath uses this to throw RemoteException.
     */
    @SuppressWarnings("unchecked")
    static <T extends Throwable> void sneak(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * Runs everything posted to the main looper; the service connection and the task completions
     * happen there.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void packStates() throws Exception { // JOB-PC-1
        // Host reports pack_a with the values 2, 1000 and 100, which show up unchanged in the
        // requestPackStates row below.
        host.putPack("pack_a", 2, 1000L, 100L);
        manager.sessionStore.getVersions().put("pack_a", 3L);
        // Both calls are started before any idle, so they wait on the same bind.
        Task states = manager.requestPackStates(List.of("pack_a"));
        Task fetched = manager.fetchPackStates(new Vector<>(List.of("pack_a")));
        // An empty list is answered at once, without waiting for the service.
        PackStatesSnapshot empty = (PackStatesSnapshot) manager.fetchPackStates(new Vector<>()).getResult();
        assertTrue(empty.packs.isEmpty());
        assertEquals(0L, empty.totalBytes);
        assertFalse(states.isComplete());
        // Both waiting calls share one bind to the Play Store.
        assertEquals("com.android.vending", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getPackage());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService());
        idle();
        assertArrayEquals(new long[]{2, 0, 1000, 100}, ((PackStatesSnapshot) states.getResult()).packs.get("pack_a"));
        PackStatesSnapshot done = (PackStatesSnapshot) fetched.getResult();
        // For the same pack, fetchPackStates reports first entry 4 and downloaded bytes raised to
        // the total, 1000 of 1000. The snapshot's bytesDownloaded sums that to 1000.
        assertArrayEquals(new long[]{4, 0, 1000, 1000}, done.packs.get("pack_a"));
        assertEquals(1000L, done.bytesDownloaded);
        // Once the fetch has run, a later requestPackStates also reports 4, so the change made by
        // the fetch is kept between calls.
        assertEquals(4L, ((PackStatesSnapshot) manager.requestPackStates(List.of("pack_a")).getResult()).packs.get("pack_a")[0]);
        File file = File.createTempFile("pack", ".cfg");
        file.deleteOnExit();
        ParcelFileDescriptor.AutoCloseInputStream in = new ParcelFileDescriptor.AutoCloseInputStream(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
        // The arguments map as follows: "o" goes to origin, 1000 to totalBytes, "pack_a" and "v1"
        // to name and version, 1 to transferState, 5 to sessionId, 3 to assetCount, 4 to
        // installStatus, and the stream to updateConfig.
        PackInfoResult info = new PackInfoResult(0, "o", 2, 1000L, "pack_a", "v1", 0, 1, 5, 3L, 4, in);
        assertEquals("o", info.origin);
        assertEquals("pack_a v1 1000 5 3 4 1", info.packName + " " + info.packVersion + " " + info.totalBytes + " " + info.sessionId + " " + info.assetCount + " " + info.installStatus + " " + info.transferState);
        assertSame(in, info.updateConfig);
        in.close();
    }

    @Test
    public void unknownPackFailsTheTask() {
        // The host holds no pack_z, so after the bind the task fails with a RemoteException
        // instead of returning a snapshot.
        Task states = manager.requestPackStates(List.of("pack_z"));
        idle();
        assertTrue(states.getException() instanceof RemoteException);
    }

    @Test
    public void activeAndListeners() { // JOB-PC-2
        List<Object> heard = new ArrayList<>();
        // Activating turns the registry on, registers its receiver and schedules one
        // ManagerRunnable. Deactivating removes the receiver and schedules nothing more.
        manager.setActive(true);
        assertTrue(registry.enabled);
        assertNotNull(registry.receiver);
        assertTrue(scheduled.get(0) instanceof ManagerRunnable);
        manager.setActive(false);
        assertNull(registry.receiver);
        assertEquals(1, scheduled.size());
        d_2 first = heard::add;
        d_2 second = heard::add;
        manager.addListener(first);
        // A single addListener writes two registerListener info lines.
        assertEquals(2, logged(Log.INFO, "registerListener").size());
        manager.addListener(second);
        // The two addListener calls together schedule one more runnable. Running it delivers a
        // state to both listeners once the looper is idled.
        assertEquals(2, scheduled.size());
        assertTrue(manager.listenerHolder.listeners.contains(first) && registry.listeners.contains(first));
        scheduled.get(1).run();
        idle();
        assertEquals(2, heard.size());
        assertTrue(heard.get(0) instanceof PackStatesSnapshot);
        manager.removeListener(first);
        // Removal takes the listener out of both the holder and the registry, logs
        // unregisterListener twice and schedules nothing.
        assertFalse(manager.listenerHolder.listeners.contains(first) || registry.listeners.contains(first));
        assertEquals(2, logged(Log.INFO, "unregisterListener").size());
        NullPointerException e = assertThrows(NullPointerException.class, () -> manager.removeListener(null));
        assertEquals("Unregistered Asset Pack listener should not be null.", e.getMessage());
        assertEquals(Set.of(second), registry.listeners);
        assertEquals(2, scheduled.size());
    }

    @Test
    public void serviceUpdates() { // JOB-PC-3
        List<Object> heard = new ArrayList<>();
        manager.addListener((d_2) heard::add);
        PackStateUpdater updater = new PackStateUpdater(registry);
        Bundle bundle = new Bundle();
        bundle.putInt("status:pack_a", 2);
        // Kind 1 passes the bundle to the updater. Running the same bundle twice reaches the
        // listener only once, and it arrives as a map of the bundle's entries.
        new TaskRunnable(1, updater, bundle).run();
        new TaskRunnable(1, updater, bundle).run();
        assertEquals(List.of(Map.of("status:pack_a", 2)), heard);
        PackStateUpdate update = new PackStateUpdate();
        update.sessionId = 5;
        // Kind 2 gives the update to the store, which records session 5 with the value 0.
        new TaskRunnable(2, updater.store, update).run();
        assertEquals(Integer.valueOf(0), updater.store.sessions.get(5));
        PackRequestDispatcher dispatcher = new PackRequestDispatcher();
        dispatcher.listener = (session, status, pack) -> heard.add(session + " " + status + " " + pack);
        PackRequest request = new PackRequest();
        request.sessionId = 5;
        request.status = 2;
        request.packName = "pack_a";
        // Kind 3 hands the request's sessionId, status and packName to the dispatcher's listener
        // in that order, which produces "5 2 pack_a".
        new TaskRunnable(3, dispatcher, request).run();
        assertEquals("5 2 pack_a", heard.get(1));
        updater.store = null;
        // With no store, or with no target at all, running the task throws NullPointerException.
        assertThrows(NullPointerException.class, () -> new TaskRunnable(1, updater, bundle).run());
        assertThrows(NullPointerException.class, () -> new TaskRunnable(2, null, update).run());
    }

    @Test
    public void keepAliveAndBinding() { // JOB-PC-4
        host.putPack("pack_a", 2, 1000L, 100L);
        Task states = manager.requestPackStates(List.of("pack_a"));
        // The connector is still binding until the looper runs. After that it holds a proxy over
        // the host binder, clears the flag and runs the waiting task.
        assertTrue(service.connector.binding);
        idle();
        assertTrue(service.connector.service instanceof AssetModuleServiceProxy);
        assertSame(host, service.connector.service.asBinder());
        assertFalse(service.connector.binding);
        assertTrue(states.isSuccessful() && service.connector.pendingTasks.isEmpty());
        TaskCompletionSource reply = new TaskCompletionSource();
        // Running the connection task sends one keep-alive with the service's package name and
        // completes the reply with a Bundle.
        new ServiceConnectionTask(service, new TaskCompletionSource(), reply).run();
        assertEquals(List.of(service.packageName), host.keepAlives);
        assertTrue(reply.getTask().getResult() instanceof Bundle);
        // A binder that holds the service's interface in this process is used as it is.
        Binder local = new Binder();
        // Because the interface is attached locally, the connector keeps this exact object rather
        // than building a new proxy.
        AssetModuleServiceProxy same = new AssetModuleServiceProxy(host, DESC, 0);
        local.attachInterface(same, DESC);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(null, local);
        RemotePackService other = new RemotePackService(new PackFileStore(), new UpdateDispatcher());
        other.fetch(List.of("pack_a"), new HashMap());
        idle();
        assertSame(same, other.connector.service);
    }

    @Test
    public void bindingAndKeepAliveFailures() {
        // Binding yields no binder, so the connector gets no service and the request stays queued
        // and unfinished.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(null, null);
        Task waiting = manager.requestPackStates(List.of("pack_a"));
        idle();
        assertNull(service.connector.service);
        assertEquals(1, service.connector.pendingTasks.size());
        assertFalse(waiting.isComplete());
        Binder dead = new Binder() {
            @Override
            public void linkToDeath(IBinder.DeathRecipient recipient, int flags) {
                // Failing linkToDeath is logged once by the connector. The fetch still ends with a
                // RemoteException, and onTransact throws for every call.
                PlayCoreJobsTest.<RuntimeException>sneak(new RemoteException("dead"));
            }

            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                throw new RemoteException("gone");
            }
        };
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(null, dead);
        RemotePackService other = new RemotePackService(new PackFileStore(), new UpdateDispatcher());
        Task failed = other.fetch(List.of("pack_a"), new HashMap());
        idle();
        assertEquals(1, logged(Log.ERROR, "AssetModuleServiceConnector : linkToDeath failed").size());
        assertTrue(failed.getException() instanceof RemoteException);
        TaskCompletionSource first = new TaskCompletionSource();
        TaskCompletionSource reply = new TaskCompletionSource();
        // With a broken service the keep-alive failure is logged, and neither completion source is
        // finished.
        new ServiceConnectionTask(other, first, reply).run();
        assertEquals(1, logged(Log.ERROR, "AssetPackServiceImpl : keepAlive").size());
        assertFalse(first.getTask().isComplete() || reply.getTask().isComplete());
    }

    @Test
    public void deferredCallbacks() { // JOB-PC-5
        ModuleManager module = new ModuleManager();
        module.sessions.put(5, "pack_a");
        // For a session known to the module, the callback sets pack_a's status to 4.
        new DeferredCallback(module, 5, "pack_a").run();
        assertEquals(Integer.valueOf(4), module.statuses.get("pack_a"));
        List<Object> got = new ArrayList<>();
        EventSource source = new EventSource();
        source.callback = (code, extras) -> got.add(code + " " + extras.getString("k"));
        Bundle extras = new Bundle();
        extras.putString("k", "v");
        // This form calls the source's callback with the code and the extras. The form taking an
        // Intent passes the code and the intent to the given handler.
        new DeferredCallback(7, 2, source, extras).run();
        Intent intent = new Intent("a");
        new DeferredCallback(7, intent, (code, delivered) -> got.add(code + " " + delivered.getAction())).run();
        assertEquals(List.of("7 v", "7 a"), got);
        // An unknown session fails inside notifyStatus; run() only logs it.
        new DeferredCallback(module, 6, "pack_a").run();
        assertEquals(1, logged(Log.WARN, "ModuleManager : notifyModuleCompleted failed").size());
    }

    @Test
    public void updateBroadcasts() { // JOB-PC-6
        List<Object> heard = new ArrayList<>();
        manager.addListener(heard::add);
        String pkg = context.getPackageName();
        // A broadcast naming this app's package becomes an InstallState for the listener. One
        // naming another package is only logged at debug and dropped. Every extra key and value is
        // logged at debug.
        context.sendBroadcast(new Intent("test.INSTALL_STATE").putExtra("package.name", pkg).putExtra("install.status", 2)
                .putExtra("bytes.downloaded", 500L).putExtra("total.bytes.to.download", 1000L).putExtra("error.code", 0));
        context.sendBroadcast(new Intent("test.INSTALL_STATE").putExtra("package.name", "other.app"));
        idle();
        assertEquals("[InstallState{status=2, errorCode=0, bytesDownloaded=500, totalBytes=1000, packageName=" + pkg + "}]", heard.toString());
        assertEquals(1, logged(Log.DEBUG, "Key: bytes.downloaded; value: 500").size());
        assertEquals(1, logged(Log.DEBUG, "received broadcast for third party app: other.app").size());
        // When the intent carries only the package name, the state fields default to zero.
        new DispatchingReceiver(registry, 9).onReceive(context, new Intent().putExtra("package.name", pkg));
        assertEquals("InstallState{status=0, errorCode=0, bytesDownloaded=0, totalBytes=0, packageName=" + pkg + "}", heard.get(1).toString());
    }

    @Test
    public void logger() { // JOB-PC-7
        // Every line starts with this prefix; there are two spaces between the UID and PID parts.
        String prefix = "UID: [" + android.os.Process.myUid() + "]  PID: [" + android.os.Process.myPid() + "] ";
        new LoggingRequest("AssetPackManager", 0).logInfo("registerListener");
        assertEquals(List.of(prefix + "AssetPackManager : registerListener"), logged(Log.INFO, "registerListener"));
        LoggingRequest three = new LoggingRequest("T", 3);
        // The format string does not match its argument, so an error "Unable to format" is logged.
        // The warning then falls back to the raw text followed by the arguments in brackets.
        three.logWarning("a %d", "x");
        assertEquals(List.of("Unable to format a %d"), logged(Log.ERROR, "a %d"));
        assertEquals(List.of(prefix + "T : a %d [x]"), logged(Log.WARN, "a %d"));
        // The second constructor argument picks the level: 3 sends logInfoOrWarning to WARN and 0
        // sends it to INFO. logWarningMessage writes "100%" as it stands, without formatting.
        three.logInfoOrWarning("w");
        new LoggingRequest("I", 0).logInfoOrWarning("i");
        three.logWarningMessage("100%");
        // The entry at index 0 is the "a %d [x]" warning, so the check looks only at the two
        // entries after it.
        assertEquals(List.of(prefix + "T : w", prefix + "T : 100%"), logged(Log.WARN, "T : ").subList(1, 3));
        assertEquals(List.of(prefix + "I : i"), logged(Log.INFO, "I : i"));
        // The constructor taking one number sets the tag from that number; 15 gives the tag
        // asserted below.
        new LoggingRequest(15).logError("e");
        assertEquals(List.of(prefix + "PhoneskyVerificationUtils : e"), logged(Log.ERROR, "Phonesky"));
    }
}
