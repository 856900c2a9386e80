/*
 * Drives MeasurementClient's suspend methods from Java against a MeasurementServiceStandIn host,
 * then checks what the host recorded: the registered sources and triggers, the entries left after
 * a deletion, the status values and the rejection of a null host. Each suspend call runs to
 * completion through call() before the next one starts, so the host's lists fill in call order. A
 * second test checks that the AdsRequestBuilders helpers write their values into platform
 * builders.
 */
package ads.sdk;

import static org.junit.Assert.*;

import adservices.MeasurementServiceStandIn;
import android.adservices.measurement.MeasurementManager;
import android.app.ActivityOptions;
import android.app.Application;
import android.media.AudioTrack;
import android.net.Uri;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AdsSdkJobsTest {
    /**
     * The Robolectric application is shared by the host and by the AudioTrack.Builder context
     * check.
     */
    final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs one suspend call on the current thread with an empty context and returns its result.
     * The lambda gets the scope and a continuation, and must pass that continuation to the suspend
     * method. The raw Function2 cast lets the lambda's Object-typed scope parameter through
     * runBlocking's signature.
     */
    static Object call(Function2<Object, Continuation, Object> body) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) body);
    }

    static Uri uri(String s) {
        return Uri.parse(s);
    }

    // JOB-AD-14
    @Test
    public void attribution() throws Exception {
        MeasurementServiceStandIn host = new MeasurementServiceStandIn(app);
        // The empty braces make an anonymous subclass, as in the null-host check at the end of
        // this test.
        MeasurementClient client = new MeasurementClient(host) {};
        CompletableFuture<Object> status = new CompletableFuture<>();
        // Calls the suspend method with a hand-made continuation: the call returns either the
        // value itself or the suspended marker, and in the second case the value arrives through
        // resumeWith into the future.
        Object first = client.getMeasurementApiStatus(new Continuation<Object>() {
            public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
            public void resumeWith(Object result) { status.complete(result); }
        });
        // The service may answer before the call returns: then the value comes back at once.
        assertEquals(1, first == CoroutineSingletons.COROUTINE_SUSPENDED ? status.get(5, TimeUnit.SECONDS) : first);

        call((s, c) -> client.registerTrigger(uri("https://ad.example/t"), c));
        call((s, c) -> client.registerSource(uri("https://ad.example/s"), null, c));
        call((s, c) -> client.registerWebSources(new WebSourceRequest(List.of(uri("https://web.example/1"), uri("https://other.example/2")), null), c));
        call((s, c) -> client.registerAppSource(new AppSourceRequest(List.of(uri("https://app.example/3")), null), c));
        call((s, c) -> client.registerWebTrigger(new WebTriggerRequest(List.of(uri("https://web.example/t")), uri("https://shop.example")), c));
        // Four sources means one from registerSource, two from the web request and one from the
        // app request, while the two triggers follow call order.
        assertEquals(4, host.sources.size());
        assertEquals(List.of(uri("https://ad.example/t"), uri("https://web.example/t")), host.triggers);
        // The deletion removes the first web source and the registerSource URI, keeping the second
        // web source and the app source, and it clears both triggers.
        call((s, c) -> client.deleteRegistrations(new DeletionRequest(List.of(uri("https://web.example")), List.of(uri("https://ad.example"))), c));
        assertEquals(List.of(uri("https://other.example/2"), uri("https://app.example/3")), host.sources);
        assertTrue(host.triggers.isEmpty());

        // The default state gave status 1 above, and the disabled constant makes the same call
        // yield 0.
        host.state = MeasurementManager.MEASUREMENT_API_STATE_DISABLED;
        assertEquals(0, call((s, c) -> client.getMeasurementApiStatus(c)));
        // A null host fails when the client is constructed, before any call is made.
        assertThrows(NullPointerException.class, () -> new MeasurementClient(null) {});
    }

    // JOB-AD-15
    @Test
    public void requestBuilders() {
        assertEquals("com.google.android.gms.ads", AdsRequestBuilders.setAdsSdkName(AdsRequestBuilders.newTopicsRequestBuilder()).build().getAdsSdkName());
        // setBackgroundStartMode returns the options it was given, so the mode can be read
        // straight back.
        assertEquals(1, AdsRequestBuilders.setBackgroundStartMode(ActivityOptions.makeBasic()).getPendingIntentBackgroundActivityStartMode());
        AudioTrack.Builder builder = new AudioTrack.Builder();
        AdsRequestBuilders.setContext(builder, app);
        // The context is read back by reflection from the builder's mContext field, and it must be
        // the very same application object.
        assertSame(app, ReflectionHelpers.getField(builder, "mContext"));
    }
}
