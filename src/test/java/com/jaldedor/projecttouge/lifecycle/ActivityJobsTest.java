/*
 * Drives activity and lifecycle jobs under Robolectric and checks the effect each one leaves: a
 * rebuilt options menu, a saved-state key, a task run on the next draw, a fully-drawn report, a
 * lifecycle state, a delivered activity result or a cancelled coroutine job. Work lands on the
 * paused main looper, so most tests call idle() between acting and asserting. The draw tests fire
 * onDraw themselves through the decor view's ViewTreeObserver. The owner() and register() helpers
 * build an object, run its job once and hand back something for the test to inspect.
 */
package com.jaldedor.projecttouge.lifecycle;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Looper;
import android.view.*;
import ads.sdk.AdsSuspendLambda;
import androidx.activity.*;
import androidx.activity.NextDrawExecutor;
import androidx.activity.result.e_2;
import androidx.lifecycle.*;
import androidx.lifecycle.n_2;
import app.games.GamesTaskOperation;
import java.time.Duration;
import java.util.*;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.*;
import assetpacks.DeferredCallback;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import viewmodel.DefaultViewModel;

@RunWith(RobolectricTestRunner.class)
public class ActivityJobsTest {
    /**
     * Counts onCreateOptionsMenu calls so a test can see a job cause exactly one more menu
     * creation; returning true keeps the menu shown.
     */
    public static class MenuActivity extends ComponentActivity {
        int menus;

        @Override
        public boolean onCreateOptionsMenu(Menu menu) {
            menus++;
            return true;
        }
    }

    private static void idle() {
        // Advances the paused main looper by 100 ms, running everything posted or delayed up to
        // then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static MenuActivity activity() {
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // window has a decor view to watch.
        return Robolectric.buildActivity(MenuActivity.class).setup().get();
    }

    // JOB-AL-1
    @Test
    public void activityPlumbing() {
        MenuActivity activity = activity();
        idle();
        // setup already built the menu once, so the baseline is read after idling.
        int before = activity.menus;
        new TargetRunnable(activity, 0).run();
        idle();
        assertEquals(before + 1, activity.menus);
        // With 0 and an activity, the saved bundle must carry the registered-request-codes key
        // even though nothing was registered; with 1 and a j0_2 it must be empty.
        assertTrue(new androidx.activity.StateBundleProvider(activity, 0).saveState().containsKey("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS"));
        assertTrue(new androidx.activity.StateBundleProvider(new j0_2(), 1).saveState().isEmpty());
    }

    // JOB-AL-2
    @Test
    public void runsTaskOnNextDrawAndReportsFullyDrawn() {
        ComponentActivity activity = activity();
        View decor = activity.getWindow().getDecorView();
        NextDrawExecutor drawn = new NextDrawExecutor(activity);
        // A one-element array lets the lambdas bump a counter that the enclosing method still
        // reads.
        int[] runs = new int[1];
        drawn.execute(() -> runs[0]++);
        // No view is watched yet, so the task is not run inline; it runs when the looper idles and
        // leaves pending null.
        assertEquals(0, runs[0]);
        idle();
        assertEquals(1, runs[0]);
        assertNull(drawn.pending);
        drawn.watch(decor);
        shadowOf(decor).clearWasInvalidated();
        drawn.execute(() -> runs[0]++);
        // Once a view is watched, execute holds the task and invalidates the decor to force a draw
        // instead of posting it.
        assertTrue(shadowOf(decor).wasInvalidated());
        assertNull(new TargetFunction(activity, 0).invoke());
        assertTrue(shadowOf(activity).getReportFullyDrawn());
        decor.getViewTreeObserver().dispatchOnDraw();
        assertEquals(2, runs[0]);
        // The draw ran the held task (count 2) and unhooked the watcher.
        assertFalse(drawn.listening);
        idle();
        // pending is set after the unhook; the draw below must leave the count at 2, which shows
        // the listener is gone.
        drawn.pending = () -> runs[0]++;
        decor.getViewTreeObserver().dispatchOnDraw();
        assertEquals(2, runs[0]);
    }

    // JOB-AL-2: once content is set, the last reporter's removal reports fully drawn on the next draw
    @Test
    public void activityReportsFullyDrawnOnDraw() {
        ComponentActivity activity = activity();
        activity.setContentView(new View(activity));
        activity.mFullyDrawnReporter.addReporter();
        // Removing the last reporter does not report at once; the report waits for the decor's
        // next draw.
        activity.mFullyDrawnReporter.removeReporter();
        assertFalse(shadowOf(activity).getReportFullyDrawn());
        activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnDraw();
        assertTrue(shadowOf(activity).getReportFullyDrawn());
    }

    @Test
    public void drawWatcherWithoutTaskOrOffMainThread() throws Exception {
        ComponentActivity activity = activity();
        View decor = activity.getWindow().getDecorView();
        NextDrawExecutor drawn = new NextDrawExecutor(activity);
        drawn.watch(decor);
        decor.getViewTreeObserver().dispatchOnDraw();
        // A draw with nothing pending keeps the watcher hooked.
        assertTrue(drawn.listening);
        shadowOf(decor).clearWasInvalidated();
        // execute runs on a second thread; join guarantees it finished before the check that it
        // did not invalidate the decor from that thread.
        var worker = new Thread(() -> drawn.execute(() -> {}));
        worker.start();
        worker.join();
        assertFalse(shadowOf(decor).wasInvalidated());
        idle();
        // The invalidation was posted to the main thread and happens only when the looper idles.
        assertTrue(shadowOf(decor).wasInvalidated());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        drawn.pending = null;
        // After 11 seconds of looper time, a draw with nothing pending unhooks the watcher, unlike
        // the draw earlier in this test.
        decor.getViewTreeObserver().dispatchOnDraw();
        assertFalse(drawn.listening);
    }

    private static f0_2 owner(int started, int resumed) {
        // Sets a and b from the two arguments, then runs the job built with 3 on the owner.
        f0_2 owner = new f0_2();
        owner.a = started;
        owner.b = resumed;
        new TargetRunnable(owner, 3).run();
        return owner;
    }

    // JOB-AL-3
    @Test
    public void sendsDelayedPauseAndStop() {
        f0_2 owner = owner(0, 0);
        // With both counts 0 the test expects f.d at CREATED and both c and d set.
        assertEquals(n_2.CREATED, owner.f.d);
        assertTrue(owner.c && owner.d);
    }

    @Test
    public void pauseAndStopDependOnCounters() {
        f0_2 started = owner(1, 0), resumed = owner(0, 1);
        assertEquals(n_2.STARTED, started.f.d);
        assertFalse(started.d);
        // With a resumed count of 1 the state stays INITIALIZED and neither flag is set; with a
        // started count of 1 only STARTED is reached and d stays false.
        assertEquals(n_2.INITIALIZED, resumed.f.d);
        assertFalse(resumed.c || resumed.d);
    }

    // JOB-AL-4
    @Test
    public void deliversNullOrFailedResult() {
        ComponentResultRegistry registry = new ComponentResultRegistry();
        registry.a.put(7, "k");
        registry.d.add("k");
        List<Object> results = new ArrayList<>();
        e_2 entry = new e_2();
        entry.a = results::add;
        registry.e.put("k", entry);
        // Two runs with code 7 and no data must add a single null to the list, not two.
        new IntTargetRunnable(registry, 7, null).run();
        new IntTargetRunnable(registry, 7, null).run();
        assertEquals(Collections.singletonList(null), results);
        registry.d.add("k");
        var failure = new IntentSender.SendIntentException();
        // The failure run delivers a second entry: an ActivityResult with RESULT_CANCELED (0)
        // whose intent carries the intent-sender action and the very exception instance.
        new DeferredCallback(7, 1, registry, failure).run();
        var result = (Instrumentation.ActivityResult) results.get(1);
        assertEquals(0, result.getResultCode());
        assertEquals("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST", result.getResultData().getAction());
        assertSame(failure, result.getResultData().getSerializableExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION"));
    }

    // JOB-AL-1, JOB-AL-4: a result reaches the activity's own registry, which its saved state carries
    @Test
    public void activityDispatchesAndSavesItsRegistry() {
        var controller = Robolectric.buildActivity(MenuActivity.class).setup();
        controller.get().registry.a.put(7, "k");
        // No callback is registered for "k", so the result with code 3 stays pending and must come
        // out in the saved state under the activity-result provider.
        shadowOf(controller.get()).callOnActivityResult(7, 3, null);
        var out = new Bundle();
        controller.saveInstanceState(out);
        Bundle saved = out.getBundle("android:support:activity-result").getBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT");
        assertEquals(3, saved.getBundle("k").getInt("resultCode"));
    }

    @Test
    public void resultWithoutCallbackOrUnknownCode() {
        ComponentResultRegistry registry = new ComponentResultRegistry();
        registry.a.put(7, "k");
        registry.g.putString("k", "pending");
        // Code 8 has no key in a, so nothing moves: g still holds "k" and f stays empty.
        new IntTargetRunnable(registry, 8, null).run();
        assertTrue(registry.g.containsKey("k") && registry.f.isEmpty());
        new IntTargetRunnable(registry, 7, null).run();
        // Code 7 takes "k" out of g and puts it into f mapped to null.
        assertFalse(registry.g.containsKey("k"));
        assertTrue(registry.f.containsKey("k") && registry.f.get("k") == null);
    }

    private static Object register(v_2 lifecycle, CoroutineScope scope) {
        var impl = new LifecycleCoroutineScopeImpl(lifecycle, scope.getCoroutineContext());
        // A Unit return means the lambda finished without suspending, so the null continuation is
        // never used.
        return new AdsSuspendLambda(impl, null, 1).invoke(impl, null);
    }

    // JOB-AL-5
    @Test
    public void registersLifecycleCoroutineScope() {
        v_2 lifecycle = new v_2();
        Job job = JobKt.Job(null);
        assertSame(Unit.INSTANCE, register(lifecycle, CoroutineScopeKt.CoroutineScope(job)));
        // Registering on a live lifecycle adds exactly one observer; ON_DESTROY then cancels the
        // job and removes that observer.
        assertEquals(1, lifecycle.observers.size());
        lifecycle.e(androidx.lifecycle.m.ON_DESTROY);
        assertTrue(job.isCancelled() && lifecycle.observers.isEmpty());
    }

    @Test
    public void destroyedLifecycleCancelsScope() {
        v_2 lifecycle = new v_2();
        // A lifecycle already at DESTROYED must cancel the job during registration and add no
        // observer.
        lifecycle.d = n_2.DESTROYED;
        Job job = JobKt.Job(null);
        assertSame(Unit.INSTANCE, register(lifecycle, CoroutineScopeKt.CoroutineScope(job)));
        assertTrue(job.isCancelled());
        // A scope whose context holds no Job must still register without error and without adding
        // an observer.
        assertSame(Unit.INSTANCE, register(lifecycle, () -> EmptyCoroutineContext.INSTANCE));
        assertTrue(lifecycle.observers.isEmpty());
    }

    // JOB-AL-6
    @Test
    public void viewModelFactoryMakesNewDefaultModels() {
        var factory = new GamesTaskOperation(0);
        // Built with 0, the factory returns a new DefaultViewModel on every call, even for
        // String.class.
        r0_2 first = factory.b(String.class);
        assertTrue(first instanceof DefaultViewModel);
        assertNotSame(first, factory.b(String.class));
    }
}
