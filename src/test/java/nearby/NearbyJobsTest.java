/*
 * Runs nearby-connections, exposure-notification and UWB operations by calling accept on a
 * GamesTaskHandler or TaskDispatcher, chosen by its leading int, with a connected client and a
 * TaskCompletionSource. Each case then checks the task result and what the bound service recorded.
 * setUp connects the shared client to a NearbyConnectionsService that knows one endpoint, ep-1, so
 * every connection test starts from that endpoint. code reads a failure's status number back from
 * the front of the ApiException message.
 */
package nearby;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import app.games.GamesTaskHandler;
import app.multi.TaskDispatcher;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.nearby.connection.DiscoveryOptions;
import com.google.android.gms.nearby.connection.EndpointDiscoveryCallback;
import com.google.android.gms.nearby.connection.NearbyConnectionsService;
import com.google.android.gms.nearby.exposurenotification.DiagnosisKeyFileProvider;
import com.google.android.gms.nearby.exposurenotification.ExposureConfiguration;
import com.google.android.gms.nearby.exposurenotification.ExposureNotificationService;
import com.google.android.gms.nearby.uwb.RangingParameters;
import com.google.android.gms.nearby.uwb.UwbAddress;
import com.google.android.gms.nearby.uwb.UwbComplexChannel;
import com.google.android.gms.nearby.uwb.UwbDevice;
import com.google.android.gms.nearby.uwb.UwbService;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.nio.file.Files;
import java.util.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class NearbyJobsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Shared by every test through the client; setUp fills it before each test.
     */
    private final NearbyConnectionsService nearby = new NearbyConnectionsService();
    private final NearbyClient client = new NearbyClient();

    @Before
    public void setUp() {
        client.connect(context, nearby);
        // The first value is the service id that discovery below asks for, so ep-1 is reported
        // there.
        nearby.endpoints.put("ep-1", new String[] {"com.example.svc", "Bob"});
    }

    /**
     * Expects a failed task whose ApiException message starts with the numeric status followed by
     * a colon. A successful task has no exception, so the cast is not reached safely.
     */
    private static int code(Task task) {
        return Integer.parseInt(((ApiException) task.getException()).getMessage().split(":")[0]);
    }

    /**
     * Writes exactly the given bytes to a new temp file in the cache directory.
     */
    private File keyFile(byte... keys) throws Exception {
        File file = File.createTempFile("keys", ".bin", context.getCacheDir());
        Files.write(file.toPath(), keys);
        return file;
    }

    // Robolectric lets a parcelled descriptor be read once the app has closed its own copy.
    private static byte[] read(ParcelFileDescriptor file) throws Exception {
        // Reads to end of stream and closes the descriptor through the auto-closing stream.
        return new ParcelFileDescriptor.AutoCloseInputStream(file).readAllBytes();
    }

    // JOB-NB-1
    @Test
    public void provideDiagnosisKeys() throws Exception {
        ExposureNotificationService service = new ExposureNotificationService();
        ExposureNotificationGmsClient gmsClient = new ExposureNotificationGmsClient();
        gmsClient.connect(context, service);
        // first holds bytes 1 and 2 and second holds byte 3, so each file can be told apart once
        // delivered.
        File first = keyFile((byte) 1, (byte) 2);
        File second = keyFile((byte) 3);
        TaskCompletionSource pulled = new TaskCompletionSource();
        // Mode 2 takes its files from a DiagnosisKeyFileProvider. The service keeps descriptors
        // per token, so the first entry for t1 carries the bytes of first.
        new GamesTaskHandler(2, new ExposureConfiguration(), new DiagnosisKeyFileProvider(List.of(first)), "t1").accept(gmsClient, pulled);
        assertTrue(pulled.getTask().isSuccessful());
        assertArrayEquals(new byte[] {1, 2}, read(service.keyFiles.get("t1").get(0)));
        TaskCompletionSource opened = new TaskCompletionSource();
        // Mode 3 opens a plain file list in order, so index 1 under t2 is second.
        new GamesTaskHandler(3, List.of(first, second), new ExposureConfiguration(), "t2").accept(gmsClient, opened);
        assertTrue(opened.getTask().isSuccessful());
        assertArrayEquals(new byte[] {3}, read(service.keyFiles.get("t2").get(1)));

        TaskCompletionSource missing = new TaskCompletionSource();
        // One missing file fails the whole call with 39506 and stores nothing under t3, even
        // though first exists.
        new GamesTaskHandler(3, List.of(first, new File(context.getCacheDir(), "none")), new ExposureConfiguration(), "t3").accept(gmsClient, missing);
        assertEquals(39506, code(missing.getTask()));
        assertFalse(service.keyFiles.containsKey("t3"));
    }

    // JOB-NB-2
    @Test
    public void sendMessage() {
        TaskCompletionSource sent = new TaskCompletionSource();
        // Mode 4 sends bytes to an endpoint. ep-1 is known, so the payload is stored under it.
        new GamesTaskHandler(4, new byte[] {1, 2, 3}, "ep-1", new ListenerHolder()).accept(client, sent);
        assertTrue(sent.getTask().isSuccessful());
        assertArrayEquals(new byte[] {1, 2, 3}, nearby.messages.get("ep-1").get(0));
        TaskCompletionSource away = new TaskCompletionSource();
        // dev-2 is not a known endpoint, so the task fails with 8011. Its listener is still
        // registered, which makes two.
        new GamesTaskHandler(4, new byte[] {4}, "dev-2", new ListenerHolder()).accept(client, away);
        assertEquals(2, client.listeners.size());
        assertEquals(8011, code(away.getTask()));
        // A null client makes accept throw NullPointerException.
        assertThrows(NullPointerException.class, () -> new GamesTaskHandler(4, new byte[0], "ep-1", new ListenerHolder()).accept(null, sent));
    }

    // JOB-NB-3
    @Test
    public void connectAndRegister() {
        TaskCompletionSource connected = new TaskCompletionSource();
        // Mode 5 requests a connection to ep-1 under the given name, which the service records
        // against the endpoint.
        new GamesTaskHandler(5, "ep-1", "Alice", new ListenerHolder()).accept(client, connected);
        assertTrue(connected.getTask().isSuccessful());
        assertEquals("Alice", nearby.connections.get("ep-1"));
        TaskCompletionSource registered = new TaskCompletionSource();
        // TaskDispatcher mode 10 then registers ep-1 for listening.
        new TaskDispatcher(10, "ep-1", new ListenerHolder()).accept(client, registered);
        assertTrue(registered.getTask().isSuccessful());
        assertTrue(nearby.listening.contains("ep-1"));
    }

    // JOB-NB-4
    @Test
    public void startDiscoveryWithNfc() {
        List<String> found = new ArrayList<>();
        // Records each found endpoint as id/name.
        ListenerHolder holder = new ListenerHolder(new EndpointDiscoveryCallback() {
            public void onEndpointFound(String endpointId, String name) {
                found.add(endpointId + "/" + name);
            }
        });
        // true requests NFC discovery alongside the normal search.
        DiscoveryOptions options = new DiscoveryOptions(true);
        TaskCompletionSource started = new TaskCompletionSource();
        // Mode 0 starts discovery for ep-1's service id, and ep-1 is reported before accept
        // returns.
        new GamesTaskHandler(0, "com.example.svc", holder, options).accept(client, started);
        assertEquals(List.of("ep-1/Bob"), found);
        DiscoveryClient discovery = new DiscoveryClient();
        discovery.nfcDispatcher = new NfcDispatcher();
        // On success, TaskDispatcher mode 0 starts NFC discovery on the client's dispatcher. The
        // success listener runs on the main looper, hence the idle before the asserts.
        started.getTask().addOnSuccessListener(new TaskDispatcher(0, discovery, options));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(discovery.nfcDispatcher.discoveryActive);
        assertTrue(ShadowLog.getLogsForTag("NearbyConnections").stream().anyMatch(l -> l.msg.equals("NFC discovery started.")));

        DiscoveryClient off = new DiscoveryClient();
        off.nfcDispatcher = new NfcDispatcher();
        // When NFC was not requested, the dispatcher stays inactive.
        new TaskDispatcher(0, off, new DiscoveryOptions(false)).onSuccess(null);
        assertFalse(off.nfcDispatcher.discoveryActive);
        ShadowLog.clear();
        // When NFC was requested but no dispatcher is set, a log line reports it instead of
        // starting anything.
        new TaskDispatcher(0, new DiscoveryClient(), options).onSuccess(null);
        assertTrue(ShadowLog.getLogsForTag("NearbyConnections").get(0).msg.startsWith("Discovery started with NFC requested, but there is no NfcDispatcher"));
    }

    // JOB-NB-5
    @Test
    public void startRanging() {
        UwbService service = new UwbService();
        UwbClientImpl uwb = new UwbClientImpl();
        uwb.connect(context, service);
        RangingListener listener = new RangingListener();
        List<UwbDevice> peers = List.of(new UwbDevice(new UwbAddress(new byte[] {1, 2})), new UwbDevice(new UwbAddress(new byte[] {3, 4})));
        TaskCompletionSource started = new TaskCompletionSource();
        // TaskDispatcher mode 0 starts a ranging session stored under session id 7. The asserts
        // below read back the config id, update rate, peer addresses in list order, session key
        // info and the complex channel's two values.
        new TaskDispatcher(0, new RangingParameters(7, 1, 2, peers, new byte[] {9, 9}, new UwbComplexChannel(9, 10)), listener).accept(uwb, started);
        assertTrue(started.getTask().isSuccessful());
        UwbService.Session session = service.sessions.get(7);
        assertEquals(1, session.configId);
        assertEquals(2, session.rangingUpdateRate);
        assertArrayEquals(new byte[] {3, 4}, session.peers.get(1));
        assertArrayEquals(new byte[] {9, 9}, session.sessionKeyInfo);
        assertArrayEquals(new int[] {9, 10}, session.complexChannel);

        TaskCompletionSource bare = new TaskCompletionSource();
        // Empty peers with null key info and a null channel are accepted. The session keeps an
        // empty peer list and both nulls.
        new TaskDispatcher(0, new RangingParameters(8, 1, 2, List.of(), null, null), listener).accept(uwb, bare);
        assertTrue(bare.getTask().isSuccessful());
        assertTrue(service.sessions.get(8).peers.isEmpty());
        assertNull(service.sessions.get(8).sessionKeyInfo);
        assertNull(service.sessions.get(8).complexChannel);
    }
}
