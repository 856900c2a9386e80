/*
 * Robolectric tests that drive ad-related jobs through TaskRunnable and IntTargetRunnable, both
 * chosen by an integer kind, and through DispatchingReceiver. Each test builds target objects,
 * runs a kind on them, and checks fields, shadows and log lines. Several jobs read static flags
 * and singletons, so reset restores them after every test. The recording executor collects
 * runnables instead of running them, which lets tests count and inspect the submitted work.
 */
package ads.render;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.*;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.*;
import android.media.AudioManager;
import android.os.*;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;
import androidx.activity.IntTargetRunnable;
import app.support.DispatchingReceiver;
import com.google.android.gms.ads.clearcut.DynamiteClearcutLogger;
import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.overlay.zzn;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.*;
import java.io.*;
import java.util.*;
import java.util.concurrent.*;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsJobsTest {
    final Application app = RuntimeEnvironment.getApplication();
    final List<Runnable> ran = new ArrayList<>();
    /**
     * A method reference to add: this executor never runs a task, so tests assert on the size and
     * contents of ran.
     */
    final Executor recording = ran::add;

    @After
    public void reset() {
        // Static flags and singletons set by one test would otherwise carry over into the next.
        for (Flag f : new Flag[] {im.k6, im.Vb, im.q6, im.m7}) f.set(false);
        jf0.o = new fb1();
        f31.k.b = false;
        zzt.zzg().b = null;
    }

    /**
     * Runs the job synchronously on the test thread; the kind picks what TaskRunnable does with
     * target and arg.
     */
    static void run(int kind, Object target, Object arg) {
        new TaskRunnable(kind, target, arg).run();
    }

    static void idle() {
        // Runs everything queued on the paused main looper, so posted callbacks and broadcasts
        // arrive before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean logged(String msg) {
        // Matches the whole message exactly, under the tag Ads, not a substring.
        return ShadowLog.getLogsForTag("Ads").stream().anyMatch(l -> msg.equals(l.msg));
    }

    /**
     * Fake view: assets are returned by id, placed records every view passed to P, and zzm returns
     * whatever scale holds.
     */
    final class AdView implements wf0 {
        final Map<String, View> assets = new HashMap<>();
        final FrameLayout root = new FrameLayout(app), host = new FrameLayout(app);
        final List<View> placed = new ArrayList<>();
        IObjectWrapper scale;
        public View zzk(String id) { return assets.get(id); }
        public View z() { return host; }
        public FrameLayout s1() { return root; }
        public String zzl() { return "3010"; }
        public void P(String id, View v) { placed.add(v); }
        public IObjectWrapper zzm() { return scale; }
    }

    /**
     * r.c answers d() with container and r.d answers s() with info; work sent to r.h lands in ran,
     * and jf0.o is swapped for a lookup answering media, which reset undoes.
     */
    kf0 renderer(boolean container, View existing, Object info, vo image) {
        kf0 r = new kf0();
        r.c = new df0() { public boolean d() { return container; } };
        r.d = new bf0() { public Object s() { return info; } };
        r.d.d = existing;
        r.h = recording;
        r.j = new ze0();
        r.j.a = image;
        jf0.o = new fb1() { { d = 1; } public Object get(int i) { return "media"; } };
        return r;
    }

    /**
     * Builds an info with text Ad, 100 in g, and one ko per frame in the given order.
     */
    static io_2 info(Object... frames) {
        io_2 info = new io_2();
        info.a = "Ad";
        info.g = 100;
        info.b = new ArrayList<>();
        for (Object f : frames) { ko k = new ko(); k.a = f; info.b.add(k); }
        return info;
    }

    // JOB-AD-1
    @Test
    public void attachAdViews() {
        AdView view = new AdView();
        FrameLayout box = new FrameLayout(app), old = new FrameLayout(app);
        box.addView(new View(app));
        View badge = new View(app);
        old.addView(badge);
        view.assets.put("1098", box);
        // First case: with container true and an existing badge, the badge is expected to move
        // into asset 1098, replacing the box's old child, and to be placed once.
        run(19, renderer(true, badge, null, null), view);
        assertEquals(1, box.getChildCount());
        assertSame(box, badge.getParent());
        assertEquals(List.of(badge), view.placed);
        view = new AdView();
        FrameLayout media = new FrameLayout(app);
        view.assets.put("media", media);
        ColorDrawable main = new ColorDrawable(1);
        // Second case: with no existing view and three frames, a layout is expected with the
        // label, the frames right of it and the main image in media.
        kf0 r = renderer(false, null, info(new ColorDrawable(1), new ColorDrawable(2), new ColorDrawable(3)), () -> ObjectWrapper.wrap(main));
        run(19, r, view);
        jo layout = (jo) ((ViewGroup) view.root.getChildAt(0)).getChildAt(0);
        assertEquals(-1, ((RelativeLayout.LayoutParams) layout.getLayoutParams()).getRules()[RelativeLayout.ALIGN_PARENT_TOP]);
        TextView label = layout.findViewById(0x47470001);
        assertEquals("Ad", label.getText().toString());
        assertEquals(4, label.getPaddingLeft());
        ImageView frames = layout.findViewById(0x47470002);
        assertEquals(0x47470001, ((RelativeLayout.LayoutParams) frames.getLayoutParams()).getRules()[RelativeLayout.RIGHT_OF]);
        assertEquals(3, layout.a.getNumberOfFrames());
        assertEquals(100, layout.a.getDuration(2));
        assertEquals(List.of(layout), view.placed);
        assertEquals(kf0.k, ((ImageView) media.getChildAt(0)).getScaleType());
        // The two runs so far are expected to have queued two runnables in total.
        assertEquals(2, ran.size());
        // With im.m7 on, the scale returned by zzm is expected to replace the default kf0.k.
        im.m7.set(true);
        view.scale = ObjectWrapper.wrap(ImageView.ScaleType.FIT_XY);
        run(19, r, view);
        assertEquals(ImageView.ScaleType.FIT_XY, ((ImageView) media.getChildAt(0)).getScaleType());
        xe0 handler = new xe0();
        run(18, handler, view);
        assertEquals(List.of(view), handler.views);
        view = new AdView();
        media.addView(new View(app));
        view.assets.put("media", media);
        // Third case: one frame is not a drawable and the image supplier throws, so one frame, two
        // log lines and an emptied media view are expected.
        run(19, renderer(false, null, info(new ColorDrawable(1), "not a drawable"), () -> { throw new RemoteException(); }), view);
        assertEquals(1, ((jo) ((ViewGroup) view.root.getChildAt(0)).getChildAt(0)).a.getNumberOfFrames());
        assertTrue(logged("Error while getting drawable."));
        assertTrue(logged("Could not get main image drawable"));
        assertEquals(0, media.getChildCount());
    }

    // JOB-AD-2
    @Test
    public void openAdOverlay() {
        zzbym holder = new zzbym();
        holder.a = app;
        // Two separate parcels, so a stale zzn.shown left by the first run cannot pass the second
        // check.
        for (AdOverlayInfoParcel p : new AdOverlayInfoParcel[] {new AdOverlayInfoParcel(), new AdOverlayInfoParcel()}) {
            run(8, p, holder);
            assertSame(p, zzn.shown);
            // Each run is expected to start an activity whose class name ends with .AdActivity.
            assertTrue(shadowOf(app).getNextStartedActivity().getComponent().getClassName().endsWith(".AdActivity"));
        }
    }

    // JOB-AD-3
    @Test
    public void fetchContent() {
        si task = new si();
        task.m = "seen";
        LinearLayout page = new LinearLayout(app);
        TextView text = new TextView(app);
        text.setText("hello");
        page.addView(text);
        // A page holding text is expected to add one entry to task.d.c.
        run(6, page, task);
        assertEquals(1, ((List) task.d.c).size());
        View blank = new View(app);
        // The blank view runs twice and the count only reaches 2, so the two blank runs together
        // are expected to add one entry.
        run(6, blank, task);
        run(6, blank, task);
        assertEquals(2, ((List) task.d.c).size());
        Resources base = app.getResources();
        // These resources map only the name in im.O0 to id 0x7f0a0001, so the page's tag under
        // that id can be found.
        Resources res = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
            public int getIdentifier(String name, String type, String pkg) { return name.equals(im.O0.get()) ? 0x7f0a0001 : 0; }
        };
        ni tracker = new ni();
        tracker.b = new ContextWrapper(app) { public Resources getResources() { return res; } };
        zzt.zzg().b = tracker;
        // Once the page is tagged with the value in task.m, the run is expected to add nothing.
        page.setTag(0x7f0a0001, "seen");
        run(6, page, task);
        assertEquals(2, ((List) task.d.c).size());
        // The a method of this si throws; the error is expected to be logged and reported under
        // ContentFetchTask.fetchContent instead of escaping.
        run(6, page, new si() { public androidx.core.view.p_2 a(View v, mi s) { throw new IllegalStateException(); } });
        assertTrue(logged("Exception in fetchContentOnUIThread"));
        assertTrue(zzt.zzh().tags.contains("ContentFetchTask.fetchContent"));
    }

    // JOB-AD-4
    @Test
    public void diagnostics() {
        tf logger = new tf(null, null, null);
        // With im.k6 off, kind 7 leaves logger.a false; with it on, a clearcut logger is expected
        // with the app as its context.
        run(7, logger, app);
        assertFalse(logger.a);
        im.k6.set(true);
        run(7, logger, app);
        assertTrue(logger.a);
        assertSame(app, ObjectWrapper.unwrap(((DynamiteClearcutLogger) logger.b).context));
        e70 reporter = new e70();
        reporter.a = app;
        Throwable t = new Throwable();
        // Kind 15 runs with im.Vb off and then on; only the last tags recorded by rx.sampled and
        // rx.all are checked.
        run(15, reporter, t);
        im.Vb.set(true);
        run(15, reporter, t);
        assertEquals("AttributionReportingSampled", rx.sampled.tags.get(rx.sampled.tags.size() - 1));
        assertEquals("AttributionReporting", rx.all.tags.get(rx.all.tags.size() - 1));
        ti0 owner = new ti0();
        run(20, owner, "msg");
        assertEquals(List.of("msg"), owner.d.messages);
        vz recorder = new vz();
        run(9, recorder, Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888));
        gv1 shot = ((qv1) recorder.a.b).entries.get(0);
        // Bytes 1 to 3 of a PNG file spell PNG, after the signature's first byte.
        assertEquals("PNG", new String(shot.bytes.bytes, 1, 3));
        assertEquals("image/png", shot.mimeType);
        assertEquals(2, shot.type);
        logger = new tf(null, null, null);
        // A context whose class loader finds nothing is expected to leave logger.a false and to
        // log the load failure.
        run(7, logger, new ContextWrapper(app) { public ClassLoader getClassLoader() { return new ClassLoader(null) {}; } });
        assertFalse(logger.a);
        assertTrue(logged("Cannot dynamite load clearcut"));
    }

    /**
     * Records each view it is told about.
     */
    static final class Vis implements VisListener {
        final List<View> seen = new ArrayList<>();
        public void a(View v, wy0 s) { seen.add(v); }
    }

    // JOB-AD-5
    @Test
    public void viewability() {
        wm0 session = new wm0();
        List<Object> told = new ArrayList<>();
        session.f = new yy0();
        session.f.d.put("v", new uy0());
        session.d = told::add;
        yy0 tracker = session.f;
        // Kind 12 runs twice; the tracker map is expected to be cleared and the callback told
        // exactly once, with null.
        run(12, new j40(), session);
        run(12, new j40(), session);
        assertTrue(tracker.d.isEmpty());
        assertEquals(Collections.singletonList(null), told);
        session.f = tracker;
        session.d = null;
        // With no callback set, kind 12 is expected to leave session.f in place.
        run(12, new j40(), session);
        assertSame(tracker, session.f);
        View view = new View(app);
        uy0 live = new uy0(), done = new uy0();
        live.b = new Vis();
        done.b = new Vis();
        done.f = true;
        tracker.d.put("a", live);
        tracker.d.put("b", done);
        tracker.e = new Vis();
        // Kind 24 is expected to notify only entries whose f is false, plus tracker.e.
        run(24, tracker, view);
        assertEquals(List.of(view), ((Vis) live.b).seen);
        assertTrue(((Vis) done.b).seen.isEmpty());
        assertEquals(List.of(view), ((Vis) tracker.e).seen);
        // Kind 23 runs with im.q6 on, then again with f31.k.b also true; live ends with two views,
        // so exactly one of these two runs is expected to notify it.
        im.q6.set(true);
        run(23, live, view);
        f31.k.b = true;
        run(23, live, view);
        assertEquals(2, ((Vis) live.b).seen.size());
        DispatchingReceiver screen = new DispatchingReceiver();
        int n = mz0.d.screenOffs.size();
        // After screen off, user present and screen on, b is expected to be cleared and exactly
        // two entries, true then false, to be added to screenOffs.
        screen.onReceive(app, new Intent(Intent.ACTION_SCREEN_OFF));
        assertTrue(mz0.d.b);
        screen.onReceive(app, new Intent(Intent.ACTION_USER_PRESENT));
        screen.onReceive(app, new Intent(Intent.ACTION_SCREEN_ON));
        assertFalse(mz0.d.b);
        assertEquals(List.of(true, false), mz0.d.screenOffs.subList(n, mz0.d.screenOffs.size()));
    }

    // JOB-AD-6
    @Test
    public void audio() {
        boolean[] ready = {false};
        // Kind 10 runs the callback, which is expected to find n20.a already set.
        run(10, app, (bg0) () -> ready[0] = n20.a != null);
        assertTrue(ready[0]);
        d10 focus = new d10();
        List<Integer> changes = new ArrayList<>();
        focus.b = changes::add;
        // Each run with 3 passes its value to focus.b, in run order.
        new IntTargetRunnable(-1, 3, focus).run();
        new IntTargetRunnable(1, 3, focus).run();
        assertEquals(List.of(-1, 1), changes);
        et0 handler = new et0() { public boolean e(Runnable r) { return ran.add(r); } };
        DispatchingReceiver noisy = new DispatchingReceiver(new tq(), handler);
        // Only the noisy-audio action is expected to post work; another action and an intent
        // without an action post nothing.
        noisy.onReceive(app, new Intent("android.media.AUDIO_BECOMING_NOISY"));
        noisy.onReceive(app, new Intent("other"));
        noisy.onReceive(app, new Intent());
        assertEquals(1, ran.size());
        assertEquals(1, ((hf) ran.get(0)).kind);
        rx output = new rx();
        DispatchingReceiver route = new DispatchingReceiver(output, 6);
        String plug = AudioManager.ACTION_HDMI_AUDIO_PLUG;
        Intent hdmi = new Intent(plug).putExtra(AudioManager.EXTRA_ENCODINGS, new int[] {2, 5});
        // The sticky broadcast is replayed when the receiver registers; route is expected to
        // ignore that replay, so j() stays null until a fresh broadcast arrives.
        app.sendStickyBroadcast(hdmi);
        app.registerReceiver(route, new IntentFilter(plug));
        idle();
        assertNull(output.j());
        app.sendBroadcast(hdmi);
        idle();
        assertArrayEquals(new int[] {2, 5}, (int[]) output.j());
    }

    // JOB-AD-7
    @Test
    public void videoPlayer() throws Exception {
        l20 adapter = new l20();
        // Before adapter.g is set these calls have no visible effect; after that, the error is
        // expected to become the first recorded event list.
        run(11, adapter, "codec failed");
        new IntTargetRunnable(0, 5, adapter).run();
        new IntTargetRunnable(0, 4, new u10()).run();
        adapter.g = new a20(app);
        run(11, adapter, "codec failed");
        assertEquals(List.of("error", "what", "ExoPlayerAdapter error", "extra", "codec failed"), adapter.g.events.get(0));
        u10 host = new u10();
        host.q = adapter.g;
        // Events 8 and then 4 are expected next, from host and then adapter.
        new IntTargetRunnable(8, 4, host).run();
        new IntTargetRunnable(4, 5, adapter).run();
        assertEquals(List.of(8, 4), adapter.g.events.subList(1, 3));
        o40 commands = new o40();
        HashMap params = new HashMap<>(Map.of("cmd", "play"));
        run(13, commands, params);
        assertEquals(List.of("pubVideoCmd", params), commands.a.sent);
        t1_2 client = new t1_2();
        run(4, client, new st());
        assertTrue(client.b.a.n.flushed.get(0) instanceof lt0);
        gx1 event = new gx1();
        run(5, client, event);
        assertEquals(List.of(event), client.b.a.E.events);
        vd0 counter = new vd0();
        // Expected trace: value 5 after the first run, still 5 after the runs with 6 and 7, then
        // 8, and after the run with 9, a is -1 while value stays 8.
        run(16, counter, 5);
        assertEquals(5, counter.value);
        counter.a = 1;
        run(16, counter, 6);
        counter.a = 2;
        run(17, counter, 7);
        assertEquals(5, counter.value);
        run(17, counter, 8);
        assertEquals(8, counter.value);
        run(17, counter, 9);
        assertEquals(-1, counter.a);
        assertEquals(8, counter.value);
        u51 position = new u51();
        new IntTargetRunnable(4, 6, position).run();
        assertEquals(List.of(5), position.values);
        gy1 player = new gy1();
        player.a = new Renderer[] {new Renderer()};
        player.a[0].a = new Fmt();
        player.v = new mz1();
        // The player is expected to record a single type, 1033.
        new IntTargetRunnable(player, 0, true).run();
        assertEquals(List.of(1033), player.v.types);
        vd0 queue = client.b.a.A;
        et0 main = new et0();
        main.a = new Handler(Looper.getMainLooper());
        queue.b = main;
        queue.c = main;
        // On the main thread, kind 8 with 3 is expected to set a to 1 and value to 3 at once; idle
        // then runs a posted step that leaves a at 0 and value an sx1.
        new IntTargetRunnable(3, 8, client).run();
        assertEquals(1, queue.a);
        assertEquals(3, queue.value);
        idle();
        assertEquals(0, queue.a);
        assertTrue(queue.value instanceof sx1);
        new IntTargetRunnable(4, 8, client).run();
        assertEquals(4, queue.value);
        // From another thread the same call is expected to throw IllegalStateException, which
        // shows up as the cause of the ExecutionException.
        FutureTask<?> off = new FutureTask<>(new IntTargetRunnable(3, 8, client), null);
        new Thread(off).start();
        assertTrue(assertThrows(ExecutionException.class, off::get).getCause() instanceof IllegalStateException);
    }

    // JOB-AD-8
    @Test
    public void hops() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        Thread[] where = {null};
        // Kind 14 is expected to run the runnable on another thread; the latch waits up to 5
        // seconds for it.
        run(14, new l60(), (Runnable) () -> { where[0] = Thread.currentThread(); done.countDown(); });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertNotSame(Thread.currentThread(), where[0]);
        oj0 owner = new oj0();
        owner.i = recording;
        j10 listener = new j10();
        // Kind 21 is expected to hand owner.i one o70 that carries the listener and kind 10.
        run(21, owner, listener);
        assertSame(listener, ((o70) ran.get(0)).listener);
        assertEquals(10, ((o70) ran.get(0)).kind);
    }

    // JOB-AD-9
    @Test
    public void connectivity() {
        dp0 monitor = new dp0();
        monitor.a = recording;
        // After kind 25 on the app, each connectivity broadcast is expected to queue one runnable
        // on recording, two in all.
        run(25, monitor, app);
        Intent change = new Intent("android.net.conn.CONNECTIVITY_CHANGE");
        app.sendBroadcast(change);
        app.sendBroadcast(change);
        idle();
        assertEquals(2, ran.size());
    }

    /**
     * Adds a fake service in pkg that answers the custom tabs action.
     */
    void browser(String pkg) {
        ComponentName c = new ComponentName(pkg, "Tabs");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(c);
        shadowOf(app.getPackageManager()).addIntentFilterForService(c, new IntentFilter("android.support.customtabs.action.CustomTabsService"));
    }

    /**
     * Resets flag b on um, sets its f, runs kind 22, and returns how many service connections the
     * app now holds.
     */
    int tabs(uk0 owner, Object bound) {
        um c = zzt.zzn();
        c.b.set(false);
        c.f = bound;
        run(22, owner, app);
        return shadowOf(app).getBoundServiceConnections().size();
    }

    // JOB-AD-10
    @Test
    public void customTabs() throws Exception {
        uk0 owner = new uk0();
        owner.b = new pi0();
        // With no service, then only this app's own package, no binding is expected; a set f also
        // prevents binding, and with another package's service and f null, one connection is made.
        assertEquals(0, tabs(owner, null));
        browser(app.getPackageName());
        assertEquals(0, tabs(owner, null));
        browser("com.android.chrome");
        shadowOf(app.getPackageManager()).removeService(new ComponentName(app.getPackageName(), "Tabs"));
        assertEquals(0, tabs(owner, new Object()));
        assertEquals(1, tabs(owner, null));
        um c = zzt.zzn();
        assertSame(app, c.c);
        assertSame(owner.b, c.d);
        // A second kind 22 run is expected not to bind again, so c stays the only connection.
        run(22, owner, app);
        assertEquals(List.of(c), shadowOf(app).getBoundServiceConnections());
        int sent = ah0.sent.size();
        // Value 3 is expected to send one ping with the cct_nav action; with d null, value 4 sends
        // nothing.
        new IntTargetRunnable(3, 2, c).run();
        assertEquals("action=cct_nav&cct_navs=3", ah0.sent.get(sent));
        c.d = null;
        new IntTargetRunnable(4, 2, c).run();
        assertEquals(sent + 1, ah0.sent.size());
    }

    // JOB-AD-11
    @Test
    public void forwardLoadFailure() {
        List<zze> got = new ArrayList<>();
        yp0 listener = got::add;
        zze error = new zze();
        fj1 inner = new fj1();
        inner.d = listener;
        ej1 outer = new ej1();
        outer.d = inner;
        r8_2 holder = new r8_2();
        holder.f = outer;
        // Each of the three holder setups is expected to forward the same error to the listener
        // once, in order.
        run(26, holder, error);
        kt0 owner = new kt0();
        owner.d = listener;
        run(27, owner, error);
        cu0 failure = new cu0();
        failure.e = listener;
        holder.f = failure;
        run(28, holder, error);
        assertEquals(List.of(error, error, error), got);
    }

    // JOB-AD-12
    @Test
    public void copyStream() throws Exception {
        // A 3000-byte input and an empty one, run with kinds 99 and -1; both are expected to close
        // the input and the pipe's write end, which is what lets readAllBytes finish with exactly
        // size bytes.
        for (int size : new int[] {3000, 0}) {
            ParcelFileDescriptor[] pipe = ParcelFileDescriptor.createPipe();
            boolean[] closed = {false};
            run(size == 0 ? -1 : 99, new ByteArrayInputStream(new byte[size]) { public void close() { closed[0] = true; } }, pipe[1]);
            assertTrue(closed[0]);
            try (InputStream in = new ParcelFileDescriptor.AutoCloseInputStream(pipe[0])) {
                assertEquals(size, in.readAllBytes().length);
            }
        }
        ParcelFileDescriptor[] pipe = ParcelFileDescriptor.createPipe();
        // An input whose read throws; the run is expected to return normally, and the read end is
        // closed by hand.
        run(99, new InputStream() { public int read() throws IOException { throw new IOException(); } }, pipe[1]);
        pipe[0].close();
    }

    // JOB-AD-13
    @Test
    public void signalInfo() {
        List<Runnable> submitted = new ArrayList<>();
        lg loader = new lg();
        loader.a = app;
        loader.l = true;
        // Records each submission without running it; submit returns null.
        loader.b = new ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<>()) {
            public Future<?> submit(Runnable r) { submitted.add(r); return null; }
        };
        // With l true, value 0 is expected to fill loader.h and submit nothing; with an unknown
        // package, h is expected to be null.
        new IntTargetRunnable(0, 1, loader).run();
        assertNotNull(loader.h);
        assertTrue(submitted.isEmpty());
        loader.a = new ContextWrapper(app) { public String getPackageName() { return "missing.package"; } };
        new IntTargetRunnable(0, 1, loader).run();
        assertNull(loader.h);
        // Values 3 and 4 each run with the interrupt flag set; the flag must be clear by the end,
        // so these runs are expected to clear it.
        Thread.currentThread().interrupt();
        new IntTargetRunnable(3, 1, loader).run();
        Thread.currentThread().interrupt();
        new IntTargetRunnable(4, 1, loader).run();
        loader.l = false;
        new IntTargetRunnable(0, 1, loader).run();
        assertFalse(Thread.interrupted());
        // Two submissions are expected in all, holding values 1 and 4.
        assertEquals(2, submitted.size());
        assertEquals(1, ((IntTargetRunnable) submitted.get(0)).value);
        assertEquals(4, ((IntTargetRunnable) submitted.get(1)).value);
    }

    // JOB-AD-16
    @Test
    public void forwarders() {
        List<Intent> got = new ArrayList<>();
        Intent i = new Intent("x");
        // Mode 0 is expected to pass the intent to an IntentSink, mode 1 to count one call on pg,
        // and mode 2 to record code 3 on ii.
        new DispatchingReceiver((app.intents.IntentSink) got::add, 0).onReceive(app, i);
        assertEquals(List.of(i), got);
        pg p = new pg();
        new DispatchingReceiver(p, 1).onReceive(app, i);
        assertEquals(1, p.calls);
        ii target = new ii();
        new DispatchingReceiver(target, 2).onReceive(app, i);
        assertEquals(List.of(3), target.codes);
    }
}
