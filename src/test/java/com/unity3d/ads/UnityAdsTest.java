/*
 * Tests ad display pieces on Robolectric, using a shadow WebView, a diagnostics sink that records
 * each event's name, value and "reason" tag, and an unconfined coroutine scope cancelled after
 * each test. It covers relaunching a fullscreen display destroyed from outside when conditions
 * allow, the service that flags task removal, the WebView probe's time and failure reports, URL
 * opening for banners directly and for fullscreen through the display-message bus, and a one-time
 * warm-up of signals. Unconfined coroutines run on the calling thread until they suspend, so many
 * effects show right after a call, and await blocks for the rest.
 */
package com.unity3d.ads;

import static android.content.Intent.*;
import static com.unity3d.ads.adplayer.AdTaskRemovalDetectionService.Companion;
import static gatewayprotocol.v1.DiagnosticEventRequestOuterClass.DiagnosticAdType.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.Looper;
import android.webkit.*;
import com.unity3d.ads.adplayer.*;
import com.unity3d.ads.adplayer.probe.AndroidWebViewProbe;
import com.unity3d.ads.core.data.model.*;
import com.unity3d.ads.core.data.repository.*;
import com.unity3d.ads.core.data.repository.FeatureFlags;
import com.unity3d.ads.core.domain.*;
import com.unity3d.ads.core.log.Logger;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.*;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.Unit;
import kotlin.coroutines.*;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.*;
import kotlinx.coroutines.flow.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = UnityAdsTest.Engine.class)
public class UnityAdsTest {
    // The System WebView's part.
    @Implements(WebView.class)
    public static class Engine extends ShadowWebView {
        /**
         * Keeps the most recent WebView that loaded data, so tests can reach its JavaScript
         * interface and client.
         */
        static WebView last;

        @Override @Implementation protected void loadData(String d, String m, String e) {
            super.loadData(d, m, e);
            last = (WebView) realView;
        }
    }

    final Application app = RuntimeEnvironment.getApplication();
    final List<Object[]> diags = new CopyOnWriteArrayList<>();
    /**
     * Keeps the event name, the value and only the "reason" entry of the tags map, or null when
     * there are no tags, so col() can pick each column.
     */
    final SendDiagnosticEvent send = (e, v, t, a) -> diags.add(new Object[]{e, v, t == null ? null : t.get("reason")});
    final CoroutineDispatcher unconfined = Dispatchers.getUnconfined();
    final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(unconfined);
    /**
     * Throws on activity start and on service start and stop, to drive the failure paths.
     */
    final ContextWrapper refusing = new ContextWrapper(app) {
        public void startActivity(Intent i) { throw new ActivityNotFoundException(); }
        public ComponentName startService(Intent i) { throw new SecurityException(); }
        public boolean stopService(Intent i) { throw new SecurityException(); }
    };

    @After public void end() { CoroutineScopeKt.cancel(scope, null); }

    /**
     * Returns column k of every recorded event with nulls dropped, so col(2) lists only the events
     * that carried a reason.
     */
    List<Object> col(int k) { return diags.stream().map(d -> d[k]).filter(Objects::nonNull).toList(); }

    Deferred<Object> async(Function1<Continuation<Object>, Object> f) {
        // Starts on the unconfined scope, so the body runs on the test thread until its first
        // suspension.
        return BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> f.invoke((Continuation) c));
    }

    static Object await(Deferred<Object> d) throws Exception {
        // Blocks the test thread until the deferred finishes and returns its value.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> d.await(c));
    }

    static MutableSharedFlow<DisplayMessage> bus() { return AndroidFullscreenWebViewAdPlayer.Companion.getDisplayMessages(); }

    static void hide(String opp, int thenIdle) {
        // Emits a hidden message for opp on the shared bus, then advances the main looper by
        // thenIdle seconds to age the hidden display.
        bus().tryEmit(new DisplayMessage.VisibilityChanged(opp, false));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(thenIdle));
    }

    static AdObject ad(String id, boolean banner) {
        // The id's bytes become the OppId, and the flag picks the banner or fullscreen diagnostic
        // type.
        return new AdObject(new OppId(id.getBytes()), banner ? DIAGNOSTIC_AD_TYPE_BANNER : DIAGNOSTIC_AD_TYPE_FULLSCREEN, null, null);
    }

    DisplayRecoverer recoverer(String opp, boolean on, MutableStateFlow<FocusState> focus) {
        SessionRepository session = new SessionRepository() {
            // The first FeatureFlags argument turns recovery on or off; when off, the factory
            // returns null.
            public FeatureFlags getFeatureFlags() { return new FeatureFlags(on, 0); }
            public NativeConfiguration getNativeConfiguration() { return new NativeConfiguration(0); }
        };
        return DisplayRecovererKt.displayRecovererFactory(session, () -> focus, send, app, () -> StateFlowKt.MutableStateFlow(1))
                .create(opp, ad(opp, false), new AndroidShowOptions(Map.of("k", "v")), scope);
    }

    static MutableStateFlow<FocusState> focus(Activity a) {
        // No activity means Unfocused; otherwise the activity is held only through a
        // WeakReference.
        return StateFlowKt.MutableStateFlow(a == null ? FocusState.Unfocused.INSTANCE : new FocusState.Focused(new WeakReference<>(a)));
    }

    Deferred<Object> destroy(DisplayRecoverer r, boolean transientReason) { return async(c -> r.handleExternalDestroy(transientReason, c)); }

    // The ActivityManager's part.
    Intent launched() {
        var i = shadowOf(app).getNextStartedActivity();
        assertEquals(FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_NO_ANIMATION, i.getFlags());
        // Creating the display activity from the relaunch intent is what the pending recovery
        // waits for before it can report true.
        Robolectric.buildActivity(FullScreenWebViewDisplay.class, i).create();
        return i;
    }

    @Test
    public void recoversExternallyDestroyedDisplay() throws Exception { // JOB-UA-1
        var a = Robolectric.setupActivity(Activity.class);
        assertNull(recoverer("o1", false, focus(a)));
        var r = recoverer("o1", true, focus(a));
        hide("o1", 2);
        var d = destroy(r, false);
        var i = launched();
        // The intent carries the opportunity id, the show options as JSON, orientation 1 and the
        // reattach flag set.
        assertEquals("o1{\"k\":\"v\"}1true", i.getStringExtra("opportunityId") + i.getStringExtra("showOptions")
                + i.getIntExtra("orientation", 0) + i.getBooleanExtra("isRecoveryReattach", false));
        assertEquals(true, await(d));
        // A successful recovery logs the destroy, the attempt and the success, in that order.
        assertEquals("[native_show_display_external_destroy, native_show_display_recovery_attempt, native_show_display_recovery_success]", "" + col(0));
    }

    @Test
    public void recoveryFailuresAndRetries() throws Exception { // JOB-UA-1 failures and mistakes
        var a = Robolectric.setupActivity(Activity.class);
        // its own display is no host; other opportunities are ignored
        var f = focus(Robolectric.buildActivity(FullScreenWebViewDisplay.class).get());
        var r = recoverer("o7", true, f);
        // A 40-second hide of another opportunity must not age o7, which still recovers once a
        // real activity has focus.
        hide("other", 40);
        var d = destroy(r, false);
        assertNull(shadowOf(app).peekNextStartedActivity());
        f.setValue(new FocusState.Focused(new WeakReference<>(a)));
        launched();
        assertEquals(true, await(d));
        var aged = recoverer("o2", true, focus(a));
        hide("o2", 20);
        // A repeat hide keeps the first start, so o2 has been hidden 35 s and is refused.
        hide("o2", 15); // 35 s from the first hide
        assertEquals(false, await(destroy(aged, false)));
        Companion.markTaskRemoved();
        // The task-removed flag refuses o3 and is consumed, so the next recoverers fail for other
        // reasons.
        assertEquals(false, await(destroy(recoverer("o3", true, focus(a)), false)));
        // Both are started before either is awaited; o4 has focus but its display is never
        // created, and o5 never gets focus.
        var noReady = destroy(recoverer("o4", true, focus(a)), false);
        var noFocus = destroy(recoverer("o5", true, focus(null)), false);
        assertEquals(false, await(noReady));
        assertEquals(false, await(noFocus));
        assertEquals(List.of("background_age_exceeded", "task_removed", "confirm_timeout", "foreground_timeout"), col(2));
        diags.clear();
        var once = recoverer("o6", true, focus(a));
        // A transient destroy reports false and records no event; a later non-transient one
        // reports true and records a single external-destroy event.
        assertEquals(false, await(destroy(once, true)));
        assertEquals(true, await(destroy(once, false)));
        assertEquals(List.of("native_show_display_external_destroy"), col(0));
    }

    @Test
    public void taskRemovalServiceFlagsRemoval() { // JOB-UA-2
        Companion.markTaskRemoved();
        Companion.start(app);
        var i = shadowOf(app).getNextStartedService();
        var s = Robolectric.buildService(AdTaskRemovalDetectionService.class, i).create().get();
        // Starting returns START_NOT_STICKY and clears any earlier flag, so consume first reports
        // false.
        assertEquals(Service.START_NOT_STICKY, s.onStartCommand(i, 0, 1));
        assertFalse(Companion.consumeTaskRemoved());
        assertNull(s.onBind(i));
        // Task removal makes the service stop itself and raise the flag, which consume reports
        // true exactly once.
        s.onTaskRemoved(i);
        assertTrue(shadowOf(s).isStoppedBySelf());
        assertTrue(Companion.consumeTaskRemoved());
        assertFalse(Companion.consumeTaskRemoved());
        // Stopping a recoverer stops the same service component that was started.
        recoverer("o8", true, focus(null)).stop();
        assertEquals(i.getComponent(), shadowOf(app).getNextStoppedService().getComponent());
        // refused: swallowed
        Companion.start(refusing); // refused: swallowed
        Companion.stop(refusing);
    }

    /**
     * The probe registers its JavaScript interface under "WVProbe" on the WebView it loads.
     */
    static Object js() { return shadowOf(Engine.last).getJavascriptInterface("WVProbe"); }

    static void success(Object js) throws Exception {
        var m = js.getClass().getMethod("onSuccess");
        // setAccessible lets the reflective call go through even when the interface class itself
        // is not public.
        m.setAccessible(true);
        m.invoke(js);
    }

    static void fail(boolean mainFrame, String text) {
        var w = Engine.last;
        // The request proxy answers every method, isForMainFrame included, with mainFrame, and the
        // error carries the given text as its description.
        shadowOf(w).getWebViewClient().onReceivedError(w, (WebResourceRequest) Proxy.newProxyInstance(WebView.class.getClassLoader(),
                new Class[]{WebResourceRequest.class}, (p, m, args) -> mainFrame), new WebResourceError() {
            public int getErrorCode() { return -2; }
            public CharSequence getDescription() { return text; }
        });
    }

    @Test
    public void webViewProbeReportsTimeOrFailure() throws Exception { // JOB-UA-3
        var probe = new AndroidWebViewProbe(app, send, scope, unconfined, unconfined);
        probe.invoke();
        success(js());
        // A success reports an elapsed time of zero or more.
        assertTrue((Double) diags.get(0)[1] >= 0);
        probe.invoke();
        fail(false, "net::ERR_SUB");
        // The sub-frame error is ignored; only the main-frame error is reported, with its text as
        // the reason.
        fail(true, "net::ERR_X");
        assertEquals("[native_webview_probe_time, native_webview_probe_failure][net::ERR_X]", "" + col(0) + col(2));
        diags.clear();
        probe.invoke();
        var late = js();
        var w = shadowOf(Engine.last);
        // Polls for up to eight seconds until the unanswered probe gives up and destroys its
        // WebView.
        for (int n = 0; n < 80 && !w.wasDestroyCalled(); n++) Thread.sleep(100);
        assertTrue(w.wasDestroyCalled());
        // A timeout reports -1.0, and a success arriving after it must record nothing more.
        assertEquals(-1.0, diags.get(0)[1]);
        success(late);
        assertEquals(1, diags.size());
    }

    Deferred<Object> open(Context ctx, String id, boolean banner) {
        var h = new AndroidHandleOpenUrl(ctx, new AndroidIntentCreation());
        // Opens a fixed URL with ACTION_VIEW for an ad built from id and the banner flag.
        return async(c -> h.invoke(ad(id, banner), "https://example.com", "", ACTION_VIEW, null, false, c));
    }

    @Test
    public void opensUrlForBannerAndFullscreen() throws Exception { // JOB-UA-4
        assertEquals(true, await(open(app, "b", true)));
        var i = shadowOf(app).getNextStartedActivity();
        // A banner opens directly with FLAG_ACTIVITY_NEW_TASK; when the start throws, the result
        // is false.
        assertEquals(FLAG_ACTIVITY_NEW_TASK, i.getFlags());
        assertEquals(false, await(open(refusing, "b", true)));
        List<DisplayMessage> seen = new CopyOnWriteArrayList<>();
        FlowKt.launchIn(FlowKt.onEach(bus(), (m, c) -> { seen.add(m); return Unit.INSTANCE; }), scope);
        var d = open(app, "f", false);
        var o = (DisplayMessage.OpenUrl) seen.get(0);
        // A fullscreen open posts OpenUrl on the bus, keyed by the name-based UUID of the OppId
        // bytes, and waits for a matching result.
        assertEquals(UUID.nameUUIDFromBytes("f".getBytes()).toString(), o.getOpportunityId());
        bus().tryEmit(new DisplayMessage.OpenUrlResult("other", true));
        // A result for another opportunity is ignored, and only the matching one completes the
        // open.
        assertFalse(d.isCompleted());
        bus().tryEmit(new DisplayMessage.OpenUrlResult(o.getOpportunityId(), true));
        assertEquals(true, await(d));
    }

    /**
     * Lets a lambda throw the checked IOException through Function1, whose invoke declares none.
     */
    static <T extends Throwable> RuntimeException sneaky(Throwable t) throws T { throw (T) t; }

    @Test
    public void warmsNonInitSignalsOnce() { // JOB-UA-5
        List<String> logged = new ArrayList<>();
        Logger log = (m, t) -> logged.add(m + t);
        var ok = new AndroidWarmNonInitSignals(scope, unconfined, c -> Unit.INSTANCE, send, log);
        ok.invoke();
        // A second invoke does nothing more, so there is one success event with a time of zero or
        // more.
        ok.invoke();
        assertTrue((Double) diags.get(0)[1] >= 0);
        var failing = new AndroidWarmNonInitSignals(scope, unconfined, c -> { throw sneaky(new IOException("x")); }, send, log);
        failing.invoke();
        failing.invoke();
        // A cancellation records no event and logs nothing.
        new AndroidWarmNonInitSignals(scope, unconfined, c -> { throw new java.util.concurrent.CancellationException(); }, send, log).invoke();
        assertEquals("[native_warm_non_init_signals_success_time, native_warm_non_init_signals_failure_time]", "" + col(0));
        // The failure is logged once as the message followed by the exception's text.
        assertEquals(List.of("Failed to warm non-init signals: xjava.io.IOException: x"), logged);
    }
}
