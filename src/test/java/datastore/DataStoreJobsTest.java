/*
 * Exercises the DataStore flow and coroutine helpers. Each case builds a helper, then either runs
 * it through a blocking collector or calls its suspend lambda directly with a null continuation,
 * and asserts the outcome. The int passed last to FlowBuilder, AdsSuspendLambda, TargetFunction
 * and DeferredTask selects which behaviour that class runs, and each test groups the cases of one
 * behaviour. collect turns any Flow into the ordered list of values it emitted, so the flow cases
 * compare plain lists. No state is shared between tests; every object is created inside the test
 * that uses it.
 */
package datastore;

import static org.junit.Assert.*;

import ads.sdk.AdsSuspendLambda;
import app.tasks.DeferredTask;
import com.google.android.gms.internal.ads.o11;
import com.google.android.gms.internal.ads.s11;
import coroutine.ResumableTask;
import coroutinestate.ResumeValue;
import datastore.flow.*;
import java.util.*;
import kotlin.Unit;
import kotlin.coroutines.*;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.*;
import kotlinx.coroutines.flow.*;
import markers.EmptySetHolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import preferences.*;
import statelisteners.StateListener;
import statetracking.StateTracker;

@RunWith(RobolectricTestRunner.class)
public class DataStoreJobsTest {
    /**
     * Runs the flow to completion on the calling thread inside runBlocking. The collector returns
     * Unit because ArrayList.add always returns true, so the null branch is never taken. Anything
     * the flow throws surfaces from runBlocking, which is how the failure cases below see it.
     */
    static List<Object> collect(Flow<Object> flow) throws Exception {
        List<Object> out = new ArrayList<>();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, k) -> flow.collect((v, c) -> out.add(v) ? Unit.INSTANCE : null, k));
        return out;
    }

    @Test
    public void flows() throws Exception { // JOB-DS-1
        // Mode 0 unwraps ValueResult items, so values 1 and 2 arrive as plain integers and the
        // second ValueResult argument never appears in the output.
        assertEquals(List.of(1, 2), collect(new FlowBuilder(FlowKt.flowOf(new ValueResult(1, 0), new ValueResult(2, 0)), 0)));
        // Mode 1 takes an array of flows. Each flow emits once here, so exactly one list, [1,
        // "a"], comes out.
        assertEquals(List.of(List.of(1, "a")), collect(new FlowBuilder(new Flow[]{FlowKt.flowOf(1), FlowKt.flowOf("a")}, 1)));
        Function2<FlowCollector<Object>, Continuation<? super Unit>, Object> block = (c, k) -> c.emit(5, k);
        assertEquals(List.of(5), collect(new FlowBuilder(block)));
        // SuspendingCollector in mode 1 forwards to the downstream collector but drops the null
        // emission, so only 3 is collected.
        Flow<Object> dropsNull = new FlowBuilder((Function2<FlowCollector<Object>, Continuation<? super Unit>, Object>) (c, k) -> {
            SuspendingCollector collector = new SuspendingCollector(c, 1);
            collector.emit(null, k);
            return collector.emit(3, k);
        });
        assertEquals(List.of(3), collect(dropsNull));
        IllegalStateException bad = new IllegalStateException("x");
        // A Failure item rethrows the very exception instance it carries rather than a wrapper,
        // hence assertSame.
        assertSame(bad, assertThrows(IllegalStateException.class, () -> collect(new FlowBuilder(FlowKt.flowOf(new Failure(bad, 0)), 0))));
        // EmptyResult and ClosedResult arriving in mode 0 raise IllegalStateException. Only the
        // fixed message prefix is checked.
        for (DataState state : new DataState[]{EmptyResult.INSTANCE, ClosedResult.INSTANCE}) {
            Exception e = assertThrows(IllegalStateException.class, () -> collect(new FlowBuilder(FlowKt.flowOf(state), 0)));
            assertTrue(e.getMessage().startsWith("This is a bug in DataStore. Please file a bug at: "));
        }
    }

    @Test
    public void edits() { // JOB-DS-2
        List<Object> seen = new ArrayList<>();
        PreferencesSnapshot snapshot = new PreferencesSnapshot();
        // Mode 4 hands the snapshot to the given SuspendBlock and returns Unit, so seen records
        // exactly that snapshot instance.
        assertSame(Unit.INSTANCE, new AdsSuspendLambda((functions.SuspendBlock) seen::add, null, 4).invoke(snapshot, null));
        assertEquals(List.of(snapshot), seen);
        // Only e3 gets a key, because mode 3 below adds the entry under the entry's own key, k3.
        o11 e1 = new o11(), e2 = new o11(), e3 = new o11();
        e3.key = "k3";
        s11 map = new s11();
        map.D().put("k1", e1);
        map.D().put("k2", e2);
        // Mode 2 drops the key it was built with from the result only. The result lacks k1, while
        // the original map still holds both entries, as the next two asserts show.
        s11 removed = (s11) new AdsSuspendLambda("k1", null, 2).invoke(map, null);
        assertEquals(Map.of("k2", e2), removed.A());
        assertEquals(Map.of("k1", e1, "k2", e2), map.A());
        // Mode 3 adds e3 to the map that already lacks k1, giving entries for k2 and k3.
        assertEquals(Map.of("k2", e2, "k3", e3), ((s11) new AdsSuspendLambda(e3, null, 3).invoke(removed, null)).A());
        // A null key makes mode 2 throw NullPointerException, and the input map still has its two
        // entries afterwards.
        assertThrows(NullPointerException.class, () -> new AdsSuspendLambda(null, null, 2).invoke(map, null));
        assertEquals(2, map.A().size());
    }

    @Test
    public void migrationChecks() { // JOB-DS-3
        // Mode 5 is built with ValueResult("v", 5). It returns true for an incoming ValueResult
        // whose second number is 3 and false for 6. It also returns false for EmptyResult.
        AdsSuspendLambda stale = new AdsSuspendLambda(new ValueResult("v", 5), null, 5);
        assertEquals(true, stale.invoke(new ValueResult("v", 3), null));
        assertEquals(false, stale.invoke(new ValueResult("v", 6), null));
        assertEquals(false, stale.invoke(EmptyResult.INSTANCE, null));
        // Mode 6 checks a key set against a snapshot holding only key a. {a, b} gives true, while
        // {a} and the empty set give false. EmptySetHolder.SENTINEL gives true, so the sentinel is
        // treated differently from an ordinary empty set.
        PreferencesSnapshot snapshot = new PreferencesSnapshot();
        snapshot.values.put(new PreferenceKey("a"), 1);
        assertEquals(true, new AdsSuspendLambda(Set.of("a", "b"), null, 6).invoke(snapshot, null));
        assertEquals(false, new AdsSuspendLambda(Set.of("a"), null, 6).invoke(snapshot, null));
        assertEquals(false, new AdsSuspendLambda(Set.of(), null, 6).invoke(snapshot, null));
        assertEquals(true, new AdsSuspendLambda(EmptySetHolder.SENTINEL, null, 6).invoke(snapshot, null));
    }

    @Test
    public void interruptibleCall() throws Exception { // JOB-DS-4
        // The latch is already counted down, so mode 21 returns Unit at once without blocking.
        g6.LatchHolder latch = new g6.LatchHolder();
        latch.latch.countDown();
        assertSame(Unit.INSTANCE, new androidx.activity.TargetFunction(latch, 21).invoke());
        // A standalone Job backs the scope so a helper thread can cancel it later, and mode 7 can
        // react to that parent cancellation.
        Job job = JobKt.Job(null);
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(job);
        g6.LatchHolder later = new g6.LatchHolder();
        // Another thread releases the latch after 100 ms. Mode 7 waits through the blocking call
        // and returns Unit once it completes.
        new Thread(() -> { sleep(); later.latch.countDown(); }).start();
        assertSame(Unit.INSTANCE, new AdsSuspendLambda(new androidx.activity.TargetFunction(later, 21), null, 7).invoke(scope, null));
        // Nothing ever counts down this latch, so only cancelling the job after 100 ms can end the
        // wait.
        new Thread(() -> { sleep(); job.cancel(null); }).start();
        AdsSuspendLambda blocked = new AdsSuspendLambda(new androidx.activity.TargetFunction(new g6.LatchHolder(), 22), null, 7);
        // The interruption surfaces as CancellationException with the shown message, with the
        // InterruptedException kept as its cause.
        Exception e = assertThrows(java.util.concurrent.CancellationException.class, () -> blocked.invoke(scope, null));
        assertEquals("Blocking call was interrupted due to parent cancellation", e.getMessage());
        assertTrue(e.getCause() instanceof InterruptedException);
        // The interrupt flag is cleared afterwards, so later blocking work on the test thread is
        // not cut short.
        assertFalse(Thread.currentThread().isInterrupted());
    }

    /**
     * A fixed 100 ms pause gives the test thread time to reach its blocking call before the helper
     * acts. An interrupt during the pause is rethrown unchecked.
     */
    static void sleep() {
        try { Thread.sleep(100); } catch (InterruptedException e) { throw new RuntimeException(e); }
    }

    @Test
    public void deliverToWaiters() { // JOB-DS-5
        List<Object> got = new ArrayList<>();
        ResumeValue value = new ResumeValue();
        // Mode 22 resumes the wrapped continuation with the ResumeValue. The continuation records
        // what it receives, and got is checked right after run.
        new DeferredTask(22, new ResumableTask(new Continuation<Object>() {
            public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
            public void resumeWith(Object result) { got.add(result); }
        }), value).run();
        assertEquals(List.of(value), got);
        StateTracker tracker = new StateTracker();
        tracker.currentState = Boolean.TRUE;
        StateListener first = state -> got.add("1" + state), second = state -> got.add("2" + state);
        // Mode 23 passes the tracker's current state to each listener in list order. This appends
        // "1true" and then "2true" after the earlier value.
        new DeferredTask(23, List.of(first, second), tracker).run();
        assertEquals(List.of(value, "1true", "2true"), got);
    }
}
