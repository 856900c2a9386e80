/*
 * Tests for a group of small utilities: precondition checks and message formatting, capacity
 * growth, an immutable hash map, string joining, optional reflective socket calls, providers that
 * build fresh objects, random ids, colour viewing conditions and a few no-op placeholders. Most
 * checks compare exact messages, so message wording is part of the behaviour under test. The map
 * tests share one helper that lays out the open-addressed table the map expects by hand, and the
 * socket tests share a stub SSLSocket whose only recording method is the session-ticket setter.
 */
package com.jaldedor.projecttouge.ex;

import static app.games.GamesUtils.*;
import static org.junit.Assert.*;

import ads.render.TaskRunnable;
import android.content.Context;
import androidx.activity.TargetFunction;
import app.games.*;
import app.multi.*;
import app.support.LoggingRequest;
import app.support.Provider;
import app.tasks.*;
import appset.AppSetIdStore;
import com.google.android.gms.internal.ads.m3_2;
import com.google.firebase.crashlytics.internal.common.PendingCall;
import di.InstanceFactory;
import f6.UuidSource;
import java.util.*;
import javax.net.ssl.*;
import modules.ContextModule;
import assetpacks.ContextHolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import persistence.EventStore;
import sessions.*;
import uploads.*;

@RunWith(RobolectricTestRunner.class)
public class UtilityJobsTest {
    // JOB-UT-1
    @Test
    public void preconditionsFormatAndSize() {
        // Arguments beyond the placeholders are appended in brackets: "a %s b" with 1 and 2 gives
        // "a 1 b [2]".
        assertEquals("a 1 b [2]", GamesUtils.format("a %s b", 1, 2));
        Object bad = new Object() { public String toString() { throw new IllegalStateException(); } };
        // When toString throws, the fallback names the class, the identity hash in hex and the
        // exception class instead of propagating.
        assertEquals("<" + bad.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(bad))
                + " threw java.lang.IllegalStateException>", safeToString(bad));
        assertEquals("index (3) must be less than size (3)",
                assertThrows(IndexOutOfBoundsException.class, () -> checkElementIndex(3, 3)).getMessage());
        // A position index may equal the size (3 of 3), while an element index must be below it.
        checkPositionIndex(3, 3);
        assertEquals("index (4) must not be greater than size (3)",
                assertThrows(IndexOutOfBoundsException.class, () -> checkPositionIndex(4, 3)).getMessage());
        assertEquals("end index (1) must not be less than start index (2)",
                assertThrows(IndexOutOfBoundsException.class, () -> checkPositionIndexes(2, 1, 5)).getMessage());
        assertEquals("at index 1",
                assertThrows(NullPointerException.class, () -> checkElementsNotNull(2, new Object[] {"a", null})).getMessage());
        assertEquals("expected a non-null reference", assertThrows(RuntimeException.class, () -> checkNotNull(null)).getMessage());
        // The result reaches at least the needed size: needing 12 from 10 gives 16, needing 40
        // gives 64.
        assertEquals(16, newCapacity(10, 12));
        assertEquals(64, newCapacity(10, 40));
        assertEquals("DAILY WEEKLY ALL_TIME", timeSpanName(0) + " " + timeSpanName(1) + " " + timeSpanName(2));
    }

    @Test
    public void badSizesAndSpansAreRefused() {
        // A negative requested size, as from int overflow, is refused.
        assertEquals("cannot store more than Integer.MAX_VALUE elements",
                assertThrows(IllegalArgumentException.class, () -> newCapacity(10, -1)).getMessage());
        assertEquals("Unknown time span 3",
                assertThrows(IllegalArgumentException.class, () -> timeSpanName(3)).getMessage());
        assertEquals("negative size: -1",
                assertThrows(IllegalArgumentException.class, () -> checkElementIndex(0, -1)).getMessage());
    }

    /**
     * Builds a 4-slot byte table where 255 marks an empty slot and each filled slot holds the
     * key's index in the alternating key/value array; collisions probe forward, masked with 3.
     */
    static ImmutableMap twoEntries() {
        Object[] keysAndValues = {"a", 1, "b", 2};
        byte[] table = new byte[4];
        Arrays.fill(table, (byte) 255);
        for (int i = 0; i < 4; i += 2) {
            int slot = smearHash(keysAndValues[i].hashCode());
            while (table[slot & 3] != (byte) 255) slot++;
            // Stores i (0 or 2) so the key sits at i and its value at i + 1.
            table[slot & 3] = (byte) i;
        }
        return new ImmutableMap(table, keysAndValues, 2);
    }

    // JOB-UT-2
    @Test
    public void immutableMapLooksUpAndViews() {
        // A one-entry map works without a table, so lookup must not need one.
        ImmutableMap one = new ImmutableMap(null, new Object[] {"a", 1}, 1);
        assertEquals(1, one.get("a"));
        assertTrue(one.containsKey("a"));
        ImmutableMap two = twoEntries();
        assertEquals(2, two.get("b"));
        assertTrue(two.containsValue(2));
        Map<String, Integer> same = new HashMap<>();
        same.put("a", 1);
        same.put("b", 2);
        // equals and hashCode must match HashMap's for the same entries, as the Map contract
        // requires.
        assertTrue(two.equals(same));
        assertEquals(same.hashCode(), two.hashCode());
        assertEquals("{a=1, b=2}", two.toString());
        assertEquals(same.keySet(), two.keySet());
        assertEquals(Arrays.asList(1, 2), new ArrayList<>(two.values()));
        assertNull(ImmutableMap.EMPTY.get("x"));
        assertEquals(0, ImmutableMap.EMPTY.size());
    }

    @Test
    public void immutableMapRefusesNullKeysAndChanges() {
        ImmutableMap map = twoEntries();
        // A null key reads as absent instead of throwing.
        assertNull(map.get(null));
        assertThrows(UnsupportedOperationException.class, () -> map.put("c", 3));
        assertThrows(UnsupportedOperationException.class, () -> map.remove("a"));
        assertThrows(UnsupportedOperationException.class, map::clear);
    }

    // JOB-UT-3
    @Test
    public void textHelpersJoinAndWrap() {
        StringBuilder builder = new StringBuilder();
        LoggingRequest join = new LoggingRequest(7, ", ", false);
        join.appendJoined(builder, Arrays.asList("a", "b", "c").iterator());
        // An empty iterator appends nothing, not even a separator.
        join.appendJoined(builder, Collections.emptyIterator());
        assertEquals("a, b, c", builder.toString());
        assertThrows(NullPointerException.class, () -> join.appendJoined(builder, Arrays.asList((Object) null).iterator()));
        // With 16 the text is wrapped in angle brackets; the 7 instance falls back to Object's
        // default toString.
        assertEquals("<b>", new LoggingRequest(16, "b", false).toString());
        assertEquals(LoggingRequest.class.getName() + "@" + Integer.toHexString(join.hashCode()), join.toString());
    }

    // A TLS socket class of the platform that offers session tickets.
    public static class TicketSocket extends SSLSocket {
        public Boolean tickets;
        public void setUseSessionTickets(boolean on) { tickets = on; }
        public String[] getSupportedCipherSuites() { return null; }
        public String[] getEnabledCipherSuites() { return null; }
        public void setEnabledCipherSuites(String[] s) { }
        public String[] getSupportedProtocols() { return null; }
        public String[] getEnabledProtocols() { return null; }
        public void setEnabledProtocols(String[] s) { }
        public SSLSession getSession() { return null; }
        public void addHandshakeCompletedListener(HandshakeCompletedListener l) { }
        public void removeHandshakeCompletedListener(HandshakeCompletedListener l) { }
        public void startHandshake() { }
        public void setUseClientMode(boolean b) { }
        public boolean getUseClientMode() { return true; }
        public void setNeedClientAuth(boolean b) { }
        public boolean getNeedClientAuth() { return false; }
        public void setWantClientAuth(boolean b) { }
        public boolean getWantClientAuth() { return false; }
        public void setEnableSessionCreation(boolean b) { }
        public boolean getEnableSessionCreation() { return true; }
    }

    // JOB-UT-4
    @Test
    public void optionalSocketMethodsAreCalledWhenPresent() {
        TicketSocket socket = new TicketSocket();
        // invokeOptional calls the public method matching name and parameter types; findMethod
        // returns null for getSession because its return type is not the one asked for.
        new GamesTaskHandler(0, null, "setUseSessionTickets", new Class[] {boolean.class}).invokeOptional(socket, true);
        assertEquals(true, socket.tickets);
        assertNull(new GamesTaskHandler(0, String.class, "getSession", new Class[0]).findMethod(TicketSocket.class));
    }

    /**
     * Declared without public, so reflection from the handler's package cannot call this override
     * even though its parent is public.
     */
    static class HiddenSocket extends TicketSocket {
        public void setUseSessionTickets(boolean on) { tickets = on; }
    }

    @Test
    public void unreachableOrMissingSocketMethodIsIgnoredWhenOptional() {
        // The method is declared by a class the caller cannot reach.
        HiddenSocket hidden = new HiddenSocket();
        GamesTaskHandler tickets = new GamesTaskHandler(0, null, "setUseSessionTickets", new Class[] {boolean.class});
        // The optional call silently does nothing, while invokeMethod turns the same failure into
        // an AssertionError.
        tickets.invokeOptional(hidden, true);
        assertNull(hidden.tickets);
        assertTrue(assertThrows(AssertionError.class, () -> tickets.invokeMethod(hidden, true))
                .getMessage().startsWith("Unexpectedly could not call: "));
        // A method the socket does not declare at all: ignored when optional, an AssertionError
        // otherwise.
        GamesTaskHandler alpn = new GamesTaskHandler(0, byte[].class, "getAlpnSelectedProtocol", new Class[0]);
        alpn.invokeOptional(hidden);
        assertEquals("Method getAlpnSelectedProtocol not supported for object " + hidden,
                assertThrows(AssertionError.class, () -> alpn.invokeMethod(hidden)).getMessage());
    }

    // JOB-UT-5
    @Test
    public void providersBuildAFreshInstanceEachCall() {
        Context app = RuntimeEnvironment.getApplication();
        ContextHolder holder = new ContextHolder();
        holder.context = app;
        ContextModule module = new ContextModule();
        module.holder = holder;
        // Each get calls both providers again, so stores and configs are never shared, while the
        // context comes from the module's holder.
        GamesTaskHandler schedulers = new GamesTaskHandler(0, (Provider) EventStore::new, (Provider) SchedulerConfig::new, module);
        UploadJobScheduler first = (UploadJobScheduler) schedulers.get();
        UploadJobScheduler second = (UploadJobScheduler) schedulers.get();
        assertNotSame(first.store, second.store);
        assertNotSame(first.config, second.config);
        assertSame(app, second.context);
        InstanceFactory factory = new InstanceFactory();
        factory.instance = app;
        StoreAccessor accessor = (StoreAccessor) new TaskDispatcher(0, factory, (Provider) () -> new AppSetIdStore(app)).get();
        assertSame(app, accessor.context);
        assertNotNull(accessor.store);
        SessionStore store = new SessionStore();
        SessionHandler handler = (SessionHandler) new TaskDispatcher(0, module, (factories.SessionHandlerFactory) () -> store).createSessionHandler();
        assertSame(app, handler.context);
        assertSame(store, handler.store);
    }

    // JOB-UT-6
    @Test
    public void randomIdsAreFreshUuids() {
        TargetFunction ids = new TargetFunction(new UuidSource(), 20);
        String first = (String) ids.invoke();
        // Round-tripping through UUID.fromString proves the value is a canonical UUID string; two
        // calls must differ.
        assertEquals(first, UUID.fromString(first).toString());
        assertNotEquals(first, ids.invoke());
        // A null source fails with NullPointerException on invoke.
        assertThrows(NullPointerException.class, () -> new TargetFunction(null, 20).invoke());
    }

    // JOB-UT-7
    @Test
    public void defaultViewingConditions() {
        ViewingConditions conditions = ViewingConditions.DEFAULT;
        assertEquals(0.69f, conditions.surround, 0f);
        assertEquals(1f, conditions.colorInductionFactor, 0f);
        // flRoot must be the fourth root of fl, about 0.858 for fl 0.542.
        assertEquals(Math.pow(conditions.fl, 0.25), conditions.flRoot, 1e-6);
        assertEquals(conditions.brightnessInduction, conditions.chromaticInduction, 0f);
        assertEquals(0.542, conditions.fl, 1e-3);
        float[] white = ColorMath.whitePoint;
        float[] cone = ColorMath.xyzToCone[0];
        // Cone response of the white point: the first row of xyzToCone dotted with the white
        // point.
        float red = white[0] * cone[0] + white[1] * cone[1] + white[2] * cone[2];
        // The adaptation degree (within [0, 1]) from the red factor.
        assertEquals(0.876, (conditions.rgbFactors[0] - 1) / (100 / red - 1), 1e-3);
        float[] factors = {1, 1, 1};
        ViewingConditions custom = new ViewingConditions(0, 0, 0, 0, 0, 0, factors, 0, 0, 0);
        // The change shows in custom, so the constructor keeps the caller's array rather than
        // copying it.
        factors[0] = 5;
        assertEquals(5f, custom.rgbFactors[0], 0f);
    }

    // JOB-UT-8
    @Test
    public void placeholdersHaveNoBehaviour() {
        GamesTaskOperation operation = new GamesTaskOperation(0);
        assertNull(operation.lookup("a", "b"));
        assertNull(operation.lookup(null, null));
        new NoOpTask().run();
        new NoOpTask(new m3_2()).run();
        PendingCall callback = new PendingCall(0, null, null);
        // toString wraps the callback's own toString.
        assertEquals("TaskRunnable{" + callback + "}", new TaskRunnable(0, null, callback).toString());
    }
}
