package appset;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;

import app.multi.TaskDispatcher;
import app.remote.CallbackHolder;
import app.remote.ListenerClient;
import app.remote.RemoteClient;
import app.remote.RequestOwner;
import app.support.LoggingRequest;

import com.google.android.gms.common.api.internal.ClientApisService;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayServicesJobsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static Object fetch(TaskDispatcher dispatcher) {
        Task task = dispatcher.getAppSetIdInfo();
        shadowOf(Looper.getMainLooper()).idle();
        return task.getResult();
    }

    // JOB-GS-1
    @Test
    public void fetchAppSetId() {
        TaskDispatcher first = new TaskDispatcher(context);
        TaskDispatcher second = new TaskDispatcher(new ContextWrapper(context));
        assertSame(AppSetIdStore.instance, first.extra);
        assertSame(first.extra, second.extra);
        Object id = fetch(first);
        assertNotNull(id);
        assertEquals(id, fetch(second));
        NullPointerException e = assertThrows(NullPointerException.class, () -> new TaskDispatcher((Context) null));
        assertEquals("Context must not be null", e.getMessage());
    }

    // JOB-GS-2
    @Test
    public void namedCallsAndListeners() {
        ClientApisService service = new ClientApisService();
        ListenerClient listeners = new ListenerClient();
        listeners.connect(context, service);
        RemoteClient remote = new RemoteClient();
        remote.connect(context, service);
        CallbackHolder holder = new CallbackHolder();
        new LoggingRequest(new RequestOwner(), "op", 0).execute(listeners, holder);
        assertSame(holder, listeners.listeners.get("op"));
        new LoggingRequest(new RequestOwner(), "op", 0).execute(listeners);
        assertTrue(service.names.contains("op"));
        for (int kind : new int[] {10, 11, 3}) {
            TaskCompletionSource named = new TaskCompletionSource();
            new LoggingRequest(new RequestOwner(), "op", kind).accept(remote, named);
            assertTrue(named.getTask().isSuccessful());
        }
        assertEquals(List.of("8:op", "13:op", "7:op"), service.calls);
    }
}
