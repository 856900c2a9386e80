/*
 * Robolectric tests for two paths: fetching an AppSetIdInfo through TaskDispatcher, where the
 * AppSetService bound by name either serves the id or is marked unavailable, and running named
 * calls through GoogleApi.doWrite against the bound ClientApisService. Both tests look up their
 * service with PlayServices.bind and then change its public fields to steer what the code under
 * test returns. Results are read only after the main looper is idled.
 */
package appset;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;

import app.multi.TaskDispatcher;
import app.remote.CallbackHolder;
import app.remote.ClientApis;
import app.remote.ListenerClient;
import app.remote.RequestOwner;
import app.support.LoggingRequest;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.appset.AppSetService;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.PlayServices;
import com.google.android.gms.common.api.internal.ClientApisService;
import com.google.android.gms.common.api.internal.TaskApiCall;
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

    /**
     * Returns the fetched value only after the main looper runs its posted work, because the Task
     * is not complete until then and getResult would fail on an unfinished task.
     */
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
        // Dispatchers built from the application or from a wrapper around it hold the same
        // AppSetIdStore.instance, so both report one id.
        assertSame(AppSetIdStore.instance, first.extra);
        assertSame(first.extra, second.extra);
        AppSetService service = (AppSetService) PlayServices.bind("AppSet.API");
        // The scope set on the service comes back unchanged in the served AppSetIdInfo, as the
        // assertion that follows shows with 2.
        service.scope = 2;
        AppSetIdInfo served = (AppSetIdInfo) fetch(first);
        assertEquals(2, served.getScope());
        assertEquals(service.ids.get(context.getPackageName()), served.getId());
        assertEquals(served.getId(), ((AppSetIdInfo) fetch(second)).getId());
        service.scope = AppSetIdInfo.SCOPE_APP;
        // With the service marked unavailable, the result has SCOPE_APP, and the two dispatchers
        // still agree on the id through their shared store.
        service.available = false;
        AppSetIdInfo local = (AppSetIdInfo) fetch(first);
        assertEquals(AppSetIdInfo.SCOPE_APP, local.getScope());
        assertEquals(local.getId(), ((AppSetIdInfo) fetch(second)).getId());
        service.available = true;
        NullPointerException e = assertThrows(NullPointerException.class, () -> new TaskDispatcher((Context) null));
        assertEquals("Context must not be null", e.getMessage());
    }

    // JOB-GS-2
    @Test
    public void namedCallsAndListeners() {
        ClientApisService service = (ClientApisService) PlayServices.bind("ClientApis.API");
        GoogleApi api = new GoogleApi(context, ClientApis.API, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
        CallbackHolder holder = new CallbackHolder();
        LoggingRequest op = new LoggingRequest(new RequestOwner(), "op", 0);
        // Inside the write call the client is used twice: the overload taking the holder registers
        // it under the request name "op", and the other one records "op" in service.names. The
        // task result is the client itself, so its listener map can be checked.
        ListenerClient listeners = (ListenerClient) api.doWrite(TaskApiCall.builder().run((client, source) -> {
            op.execute((ListenerClient) client, holder);
            op.execute((ListenerClient) client);
            ((TaskCompletionSource) source).setResult(client);
        }).build()).getResult();
        assertSame(holder, listeners.listeners.get("op"));
        assertTrue(service.names.contains("op"));
        // Each kind is run directly as the call's body. The assertion below shows that every kind
        // adds one entry to service.calls in the same order, with a prefix that differs from the
        // kind number.
        for (int kind : new int[] {10, 11, 3}) {
            assertTrue(api.doWrite(TaskApiCall.builder().run(new LoggingRequest(new RequestOwner(), "op", kind)).build()).isSuccessful());
        }
        assertEquals(List.of("8:op", "13:op", "7:op"), service.calls);
    }
}
