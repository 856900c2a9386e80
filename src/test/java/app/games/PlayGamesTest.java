/*
 * Exercises the Play Games client layer under Robolectric against service objects bound by API
 * name, whose public fields serve both as fixtures and as the place where each call's effect is
 * read back. setUp clears every process-wide holder so each test builds its own initializer,
 * manager and activity tracker. The helpers settle tasks by idling the main looper first, because
 * completions only arrive once posted main-thread work has run. Failures surface as messages
 * shaped "code: text", and signedOut nulls the service's player to drive the code-4 paths. The
 * tests run from initialization and client building through the sign-in state machine, then each
 * games API, then the value types and log tags.
 */
package app.games;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import androidx.room.m;

import app.resolution.ResolutionResult;
import app.results.OperationResult;
import app.support.LoggingRequest;

import com.google.android.gms.common.api.*;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.*;
import com.google.android.gms.games.internal.GamesService;
import com.google.android.gms.games.internal.connect.GamesConnectService;
import com.google.android.gms.games.internal.recall.RecallService;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import com.google.android.gms.games.snapshot.SnapshotEntity;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.tasks.*;
import com.google.firebase.LoadCall;

import gamesclient.ActivityTracker;

import java.util.*;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Main-looper work posted by the code under test runs only when a test idles the looper; the
 * off-main-thread client build below shows it, with the window token null before idle and set
 * after.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayGamesTest {
    private Application app;
    /**
     * The Games service the manager's calls reach; tests seed and read its player, achievements,
     * scores, sessions, covers, lists and clientConfigs fields directly.
     */
    private GamesService games;
    /**
     * The sign-in service; while its signIn field holds a PendingIntent, a sign-in step is refused
     * with that intent as the resolution, which tests use to force code-4 failures.
     */
    private GamesConnectService connect;

    @Before
    public void setUp() {
        // Each holder and the initialized flag are cleared together, because initialize() does
        // nothing once they are set; otherwise the previous test's manager, with its auth state
        // and pending calls, would carry over.
        GamesSdkInitializer.instance.set(null);
        GamesSdkInitializer.initialized = false;
        GamesContext.instanceRef.set(null);
        GamesInitializer.instance.set(null);
        ActivityTracker.INSTANCE_REF.set(null);
        app = RuntimeEnvironment.getApplication();
        // Binding by name returns the service instance the SDK's own calls reach, so changes made
        // through clients show up in its fields.
        games = (GamesService) PlayServices.bind("Games.API");
        connect = (GamesConnectService) PlayServices.bind("GamesConnect.API");
        // Sign-in succeeds by default; a test that wants it refused sets signIn, and resets it
        // before it expects success again.
        connect.signIn = null;
    }

    /**
     * Initializes first and then fetches the shared manager; a second initialize keeps the
     * existing instances, so calling this twice in a test is harmless.
     */
    private GamesApiManager manager() {
        GamesSdkInitializer.initialize(app);
        return GamesInitializer.getInstance(app);
    }

    /**
     * Idles before reading because results are delivered through posted work, then rethrows any
     * task exception as an AssertionError so the service's "code: message" text shows in the test
     * report.
     */
    private static Object done(Task task) {
        shadowOf(Looper.getMainLooper()).idle();
        if (!task.isSuccessful()) throw new AssertionError(task.getException());
        return task.getResult();
    }

    /**
     * Returns the raw exception message, e.g. "4000: Snapshot not found", so callers can check
     * either the whole text or only the leading status code.
     */
    private static String failure(Task task) {
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(task.isSuccessful());
        return task.getException().getMessage();
    }

    private static DataHolder rows(Task task) {
        return (DataHolder) done(task);
    }

    /**
     * Score loads complete with a LeaderboardScoreBuffer, so the rows are unwrapped from it.
     */
    private static DataHolder scores(Task task) {
        return ((LeaderboardScoreBuffer) done(task)).rows;
    }

    /**
     * FLAG_IMMUTABLE is given because recent Android versions require every PendingIntent to state
     * its mutability.
     */
    private PendingIntent signInScreen() {
        return PendingIntent.getActivity(app, 0, new Intent("sign-in"), PendingIntent.FLAG_IMMUTABLE);
    }

    // The host's part: the games client bound to the service, as the GMS client base binds it.
    private gamesclient.GamesClient client() {
        // The client is bound straight to the service and skips the manager, so operations run
        // through accept() do not wait on the sign-in state machine.
        gamesclient.GamesClient client = new gamesclient.GamesClient(app, null, null, null, null, null);
        client.connect(app, games);
        return client;
    }

    /**
     * Reads the result without idling, so the operation must complete the source inside accept; a
     * task still pending would make getResult throw.
     */
    private static Object accept(GamesTaskOperation operation, gamesclient.GamesClient client) {
        TaskCompletionSource source = new TaskCompletionSource();
        operation.accept(client, source);
        return source.getTask().getResult();
    }

    // Runs with no player signed in on the service.
    private void signedOut(Runnable run) {
        // Restoring in finally keeps the rest of the test signed in even when the wrapped
        // assertion throws.
        Bundle player = games.player;
        games.player = null;
        try {
            run.run();
        } finally {
            games.player = player;
        }
    }

    /**
     * The getter throws before initialization, a null application is rejected without storing
     * anything, and a repeat initialize keeps the first instances; a manager built on another
     * thread is the same one the context holds, and its sign-in flow uses account options built
     * from the package name.
     */
    @Test // JOB-PG-1
    public void initialisesOncePerProcess() throws Exception {
        try {
            GamesSdkInitializer.getApplication();
            fail();
        } catch (IllegalStateException e) {
            assertEquals("PlayGamesSdk has not been initialized. Ensure that PlayGamesSdk.initialize() has been called.", e.getMessage());
        }
        assertThrows(IllegalArgumentException.class, () -> GamesSdkInitializer.initialize(null));
        assertNull(GamesSdkInitializer.instance.get());
        GamesSdkInitializer.initialize(app);
        Object first = GamesSdkInitializer.instance.get();
        GamesContext context = (GamesContext) GamesContext.instanceRef.get();
        GamesSdkInitializer.initialize(app);
        assertSame(first, GamesSdkInitializer.instance.get());
        assertSame(context, GamesContext.instanceRef.get());
        ActivityTracker tracker = ActivityTracker.getInstance(app);
        assertTrue(context.helper.registered && tracker.registered && GamesSdkInitializer.initialized);
        assertSame(app, GamesSdkInitializer.getApplication());
        AtomicReference other = new AtomicReference();
        Thread thread = new Thread(() -> other.set(GamesInitializer.getInstance(app)));
        thread.start();
        thread.join();
        GamesApiManager manager = GamesInitializer.getInstance(app);
        assertSame(manager, other.get());
        assertSame(manager, context.manager);
        assertSame(tracker, manager.signInFlow.activityTracker);
        assertEquals(new AccountOptions(app.getPackageName()), ((GoogleApi) manager.signInFlow.apiProvider.get()).getApiOptions());
    }

    /**
     * A client built on the main thread registers its activity listener and copies the resumed
     * activity's window token at once; one built on another thread gets the token only after the
     * main looper idles. With the options flag cleared, the builder registers no listener at all.
     */
    @Test // JOB-PG-2
    public void buildsClientsAndAnswersConfigQuery() throws Exception {
        GamesSdkInitializer.initialize(app);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Object window = activity.getWindow().getDecorView().getWindowToken();
        assertNotNull(window);
        GamesClientBuilder builder = new GamesClientBuilder();
        assertEquals(1, builder.getPriority());
        gamesclient.GamesClient onMain = (gamesclient.GamesClient) builder.buildClient(app, Looper.getMainLooper(), null, null, null, null);
        List listeners = ActivityTracker.getInstance(app).listeners;
        assertTrue(listeners.contains(onMain.activityListener));
        assertSame(window, onMain.session.info.g);
        AtomicReference built = new AtomicReference();
        Thread thread = new Thread(() -> built.set(builder.buildClient(app, Looper.getMainLooper(), null, null, null, null)));
        thread.start();
        thread.join();
        gamesclient.GamesClient offMain = (gamesclient.GamesClient) built.get();
        assertTrue(listeners.contains(offMain.activityListener));
        assertNull(offMain.session.info.g);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(window, offMain.session.info.g);
        zzi untracked = zzi.zza().zzd();
        untracked.zzn.a = false;
        assertFalse(listeners.contains(((gamesclient.GamesClient) builder.buildClient(app, null, null, untracked, null, null)).activityListener));
        assertTrue(new DefaultClientBuilder().buildClient(app, null, null, Api.ApiOptions.NO_OPTIONS, null, null) instanceof RecallServiceClient);
        assertTrue(new GamesConnectClientBuilder().buildClient(app, null, null, new AccountOptions("acct"), null, null) instanceof GamesConnectClient);
        Parcel reply = Parcel.obtain();
        // Transaction code 1002 is not handled: the call returns false and the reply parcel stays
        // empty.
        assertFalse(new GamesCallbacks(new GamesClientConfig()).dispatchTransaction(1002, Parcel.obtain(), reply));
        assertEquals(0, reply.dataSize());
        // The games client hands its config binder to the service, which asks it once per connection.
        List<Boolean> asked = games.clientConfigs;
        int before = asked.size();
        GamesApiManager manager = GamesInitializer.getInstance(app);
        done(manager.execute(GamesTaskOperation.LOAD_PLAYER_ID));
        done(manager.execute(GamesTaskOperation.LOAD_PLAYER_ID));
        assertEquals(List.of(true), asked.subList(before, asked.size()));
    }

    /**
     * A call made before sign-in ends is queued while the state is AUTHENTICATING; idling finishes
     * the first sign-in step without a resolution, stores the issued run token in the games
     * client's options as zzk, and drains the queue with the player id as its result.
     */
    @Test // JOB-PG-3
    public void signInGetsRunTokenAndRunsQueuedCalls() {
        GamesApiManager manager = manager();
        Task playerId = manager.execute(GamesTaskOperation.LOAD_PLAYER_ID);
        assertEquals(AuthState.AUTHENTICATING, manager.authState.get());
        assertEquals(1, manager.pendingCalls.size());
        assertEquals(games.player.getString("external_player_id"), done(playerId));
        assertEquals(AuthState.AUTHENTICATED, manager.authState.get());
        assertTrue(manager.pendingCalls.isEmpty());
        assertEquals(new SignInStepResult(0, null), connect.lastStep);
        assertEquals(connect.lastToken, ((zzi) ((GoogleApi) manager.gamesClient.get()).getApiOptions()).zzk);
        assertEquals(Boolean.TRUE, done(GamesApiManager.submit(new ManagerTask(manager, 1))));
    }

    /**
     * Once sign-in is refused, the queued call fails with code 4 and the queue empties. Later
     * calls then fail at once, before any idle. An explicit sign-in (mode 2) after signIn is
     * cleared recovers, and a call queued while it runs succeeds.
     */
    @Test // JOB-PG-3: a failed step, a missing token, the adapters and the connect callbacks
    public void signInFailures() {
        GamesApiManager manager = manager();
        connect.signIn = signInScreen();
        Task queued = manager.execute(GamesTaskOperation.LOAD_PLAYER_ID);
        assertEquals(Boolean.FALSE, done(GamesApiManager.submit(new ManagerTask(manager, 0))));
        assertEquals(AuthState.AUTHENTICATION_FAILED, manager.authState.get());
        assertTrue(failure(queued).startsWith("4:"));
        assertTrue(manager.pendingCalls.isEmpty());
        assertTrue(manager.execute(GamesTaskOperation.LOAD_PLAYER_ID).getException().getMessage().startsWith("4:"));
        assertTrue(failure(GamesApiManager.submit(new ManagerTask(manager, 1))).startsWith("4:"));
        TaskCompletionSource source = new TaskCompletionSource();
        // A successful run-token result with a null token still completes the handler with false
        // and logs the absent token as an error.
        new GamesTaskHandler(0, manager, source, new SignInStepResult(1, null)).onComplete(Tasks.forResult(new RunTokenResult(Status.RESULT_SUCCESS, null)));
        assertEquals(Boolean.FALSE, source.getTask().getResult());
        assertEquals("Unexpected state: game run token absent", ShadowLog.getLogsForTag("PlayGamesServices[GamesApiManager]").get(0).msg);
        Exception error = new Exception("x");
        // Mode 0 turns true into zza, and false or an exception into zzb. Modes 1 and 5 pass the
        // result or the exception through unchanged.
        Object[][] cases = {{0, Tasks.forResult(true), AuthenticationResult.zza}, {0, Tasks.forResult(false), AuthenticationResult.zzb},
                {0, Tasks.forException(error), AuthenticationResult.zzb}, {1, Tasks.forResult("r"), "r"}, {1, Tasks.forException(error), error},
                {5, Tasks.forException(error), error}};
        for (Object[] c : cases) {
            TaskCompletionSource out = new TaskCompletionSource();
            new TaskCompletionAdapter(out, (Integer) c[0]).onComplete((Task) c[1]);
            assertSame(c[2], out.getTask().isSuccessful() ? out.getTask().getResult() : out.getTask().getException());
        }
        // Connect callbacks do not handle transaction code 3.
        assertFalse(new GamesCallbacks((GamesConnectApi) manager.signInFlow.apiProvider.get(), source).dispatchTransaction(3, Parcel.obtain(), null));
        connect.signIn = null;
        Task signIn = GamesApiManager.submit(new ManagerTask(manager, 2));
        queued = manager.execute(GamesTaskOperation.LOAD_PLAYER_ID);
        assertEquals(Boolean.TRUE, done(signIn));
        assertEquals(games.player.getString("external_player_id"), done(queued));
    }

    /**
     * With no activity, a resolvable failure ends with "Foreground activity is missing." and one
     * without an intent ends with "Resolution intent must not be null.". A plain ApiException
     * keeps its message behind "8: ", which substring(3) strips, and a success passes through. The
     * features are sent only when the resolution result reports success, yet a run token is
     * produced either way.
     */
    @Test // JOB-PG-4
    public void resolvesFailedSignInThroughForegroundActivity() {
        GamesApiManager manager = manager();
        GamesSignInFlow flow = manager.signInFlow;
        m step = new m(0, flow.apiProvider.get(), new SignInStepResult(1, null));
        Task resolvable = Tasks.forException(new ResolvableApiException(new Status(4, null, signInScreen())));
        assertEquals("Foreground activity is missing.", failure(new ResolutionContinuation(flow, step, null).then(resolvable)));
        assertEquals("Resolution intent must not be null.", failure(new ResolutionContinuation(flow, step, null).then(Tasks.forException(new ResolvableApiException(new Status(4))))));
        assertEquals("x", failure(new ResolutionContinuation(flow, step, null).then(Tasks.forException(new ApiException(new Status(8, "x"))))).substring(3));
        OperationResult result = new OperationResult();
        assertSame(result, done(new ResolutionContinuation(flow, step, null).then(Tasks.forResult(result))));
        List features = List.of(zzd.zze, zzd.zzj);
        assertTrue(done(new ResolutionContinuation(flow, features, step).then(new ResolutionResult())) instanceof GameRunToken);
        assertEquals(0, connect.features.size());
        ResolutionResult resolved = new ResolutionResult();
        resolved.successful = true;
        done(new ResolutionContinuation(flow, features, step).then(resolved));
        assertEquals(2, connect.features.size());
        // An explicit sign-in the service refuses shows its sign-in screen, then asks again.
        connect.signIn = signInScreen();
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Task signIn = GamesApiManager.submit(new ManagerTask(manager, 2));
        shadowOf(Looper.getMainLooper()).idle();
        connect.signIn = null;
        // The intent is never launched here, so the test hands request code 9001 with RESULT_OK to
        // the fragment tagged "games_resolution"; signIn is cleared first so the second step,
        // which carries a StepResolutionResult, succeeds.
        controller.get().getFragmentManager().findFragmentByTag("games_resolution").onActivityResult(9001, Activity.RESULT_OK, null);
        assertEquals(Boolean.TRUE, done(signIn));
        assertEquals(new SignInStepResult(1, new StepResolutionResult()), connect.lastStep);
        assertEquals(AuthState.AUTHENTICATED, manager.authState.get());
    }

    /**
     * Each client returns an intent whose action and extras reflect its arguments. The
     * single-board intent's timeSpan and collection extras sum to -2 by default and to 1 with the
     * extra argument 2. The profile intent carries the player's bundle, whose id matches the
     * player the bound client reports.
     */
    @Test // JOB-PG-5
    public void getsUiIntents() {
        GamesApiManager manager = manager();
        assertEquals("com.google.android.gms.games.SHOW_ACHIEVEMENTS", ((Intent) done(new AchievementsClientImpl(manager).getAchievementsIntent())).getAction());
        LeaderboardsClientImpl boards = new LeaderboardsClientImpl(manager);
        assertEquals("com.google.android.gms.games.SHOW_LEADERBOARDS", ((Intent) done(boards.getAllLeaderboardsIntent())).getAction());
        Intent board = (Intent) done(boards.getLeaderboardIntent("lb_1"));
        assertEquals("lb_1", board.getStringExtra("leaderboardId"));
        assertEquals(-1, board.getIntExtra("timeSpan", 0) + board.getIntExtra("collection", 0) + 1);
        board = (Intent) done(boards.getLeaderboardIntent("lb_1", 2));
        assertEquals(1, board.getIntExtra("timeSpan", 0) + board.getIntExtra("collection", 0));
        Intent pick = (Intent) done(new SnapshotsClientImpl(manager).getSelectSnapshotIntent("Saves", true, false, 5));
        assertEquals("Saves", pick.getStringExtra("title"));
        assertTrue(pick.getBooleanExtra("allowAdd", false) && !pick.getBooleanExtra("allowDelete", true));
        assertEquals(5, pick.getIntExtra("maxSnapshots", 0));
        Player me = (Player) accept(GamesTaskOperation.CURRENT_PLAYER, client());
        Intent profile = (Intent) done(manager.execute(new PlayerProfileTask(me)));
        assertEquals(me.getPlayerId(), profile.getBundleExtra("player").getString("external_player_id"));
    }

    /**
     * Returns the first row whose column equals id and throws an AssertionError naming id when
     * none does, so a bare call also serves as a presence check.
     */
    private static int find(DataHolder holder, String column, String id) {
        for (int i = 0; i < holder.getCount(); i++) {
            if (id.equals(holder.getString(column, i, 0))) return i;
        }
        throw new AssertionError(id);
    }

    /**
     * Rows written through each client come back from the matching load: an unlocked achievement
     * has state 0, the event value is 2, and the stats row counts the service's sessions. The two
     * LoadCall variants return the snapshot row and the player row, and a signed-out load fails
     * with code 4.
     */
    @Test // JOB-PG-6
    public void loadsDataSets() {
        GamesApiManager manager = manager();
        AchievementsClientImpl achievements = new AchievementsClientImpl(manager);
        achievements.unlock("ach_6");
        DataHolder loaded = rows(achievements.load(true));
        assertEquals(0, loaded.getInteger("state", find(loaded, "external_achievement_id", "ach_6"), 0));
        EventsClientImpl events = new EventsClientImpl(manager);
        events.increment("ev_6", 2);
        loaded = rows(events.load(false));
        assertEquals(2, loaded.getLong("value", find(loaded, "external_event_id", "ev_6"), 0));
        LeaderboardsClientImpl boards = new LeaderboardsClientImpl(manager);
        boards.submitScore("lb_6", 7);
        find(rows(boards.loadLeaderboardMetadata(true)), "external_leaderboard_id", "lb_6");
        assertEquals(games.sessions.size(), rows(new PlayerStatsClientImpl(manager).loadPlayerStats(false)).getInteger("num_sessions", 0, 0));
        SnapshotsClientImpl snapshots = new SnapshotsClientImpl(manager);
        done(snapshots.open("slot_6", true));
        find(rows(snapshots.load(true)), "unique_name", "slot_6");
        find(rows(manager.execute(new LoadCall(true, 99))), "unique_name", "slot_6");
        find(rows(manager.execute(new LoadCall(true, 14))), "external_player_id", games.player.getString("external_player_id"));
        signedOut(() -> assertTrue(failure(achievements.load(true)).startsWith("4:")));
    }

    /**
     * Fire-and-forget calls only take effect once the looper idles. For ach_3 the steps go 2, then
     * 5, then 6 after increment(1), and stay at 6 after setSteps(4). Unlocked achievements read
     * state 0 and revealed ones 1, and a LoggingRequest run with a null source leaves ach_5 in
     * state 0 as well.
     */
    @Test // JOB-PG-7
    public void changesAchievementState() {
        AchievementsClientImpl achievements = new AchievementsClientImpl(manager());
        assertNull(done(achievements.unlockImmediate("ach_1")));
        done(achievements.revealImmediate("ach_2"));
        done(achievements.incrementImmediate("ach_3", 2));
        done(achievements.setStepsImmediate("ach_3", 5));
        achievements.increment("ach_3", 1);
        achievements.setSteps("ach_3", 4);
        achievements.reveal("ach_4");
        achievements.unlock("ach_4");
        shadowOf(Looper.getMainLooper()).idle();
        Map<String, Bundle> held = games.achievements;
        assertEquals(0, held.get("ach_1").getInt("state") + held.get("ach_4").getInt("state"));
        assertEquals(1, held.get("ach_2").getInt("state"));
        assertEquals(6, held.get("ach_3").getInt("current_steps"));
        new LoggingRequest(8, "ach_5", false).accept(client(), null);
        assertEquals(0, held.get("ach_5").getInt("state"));
        signedOut(() -> assertTrue(failure(achievements.unlockImmediate("ach_1")).startsWith("4:")));
    }

    /**
     * Increments add up, 3 + 1 = 4. An unknown id yields no row, and both an empty id list and a
     * null one load nothing.
     */
    @Test // JOB-PG-8
    public void incrementsAndLoadsEvents() {
        GamesApiManager manager = manager();
        EventsClientImpl events = new EventsClientImpl(manager);
        events.increment("ev_1", 3);
        events.increment("ev_1", 1);
        DataHolder loaded = rows(events.loadByIds(true, "ev_1", "ev_2"));
        assertEquals(1, loaded.getCount());
        assertEquals(4, loaded.getLong("value", 0, 0));
        assertEquals(0, rows(events.loadByIds(false)).getCount());
        assertEquals(0, rows(manager.execute(new LoadEventsByIdsCall(false, null))).getCount());
        signedOut(() -> assertTrue(failure(events.loadByIds(true, "ev_1")).startsWith("4:")));
    }

    /**
     * There are 31 entries, 30 seeded scores from 0 to 2900 in steps of 100 plus the player's
     * 1450, ranked descending with 1450 at rank 16. A 25-row page ends at 600, so the next page of
     * 10 holds only the 6 rows 500 down to 0. Paging back from there returns the 10 rows before
     * it, 1450 down to 600.
     */
    @Test // JOB-PG-9
    public void loadsScoresAndBoardMetadata() {
        Map<String, Bundle> board = games.scores.computeIfAbsent("lb_9", k -> new LinkedHashMap<>());
        for (int i = 0; i < 30; i++) {
            Bundle other = new Bundle();
            other.putLong("raw_score", i * 100);
            board.put("other_" + i, other);
        }
        LeaderboardsClientImpl boards = new LeaderboardsClientImpl(manager());
        done(boards.submitScoreImmediate("lb_9", 1450));
        LeaderboardScoreBuffer top = (LeaderboardScoreBuffer) done(boards.loadTopScores("lb_9", 2, 0, 25));
        assertEquals(25, top.rows.getCount());
        assertEquals(2900, top.rows.getLong("raw_score", 0, 0));
        done(boards.submitScoreImmediate("lb_9b", 5));
        assertEquals(1, scores(boards.loadTopScores("lb_9b", 2, 0, 25)).getCount());
        LeaderboardScoreBuffer more = (LeaderboardScoreBuffer) done(boards.loadMoreScores(top, 10, 0));
        assertEquals(6, more.rows.getCount());
        assertEquals(500, more.rows.getLong("raw_score", 0, 0));
        DataHolder back = scores(boards.loadMoreScores(more, 10, 1));
        assertEquals(10, back.getCount());
        assertEquals(1450, back.getLong("raw_score", 0, 0));
        DataHolder centered = scores(boards.loadPlayerCenteredScores("lb_9", 1, 1, 10));
        assertEquals(16, centered.getLong("rank", find(centered, "external_player_id", games.player.getString("external_player_id")), 0));
        assertEquals(1450, scores(boards.loadCurrentPlayerLeaderboardScore("lb_9", 2, 0)).getLong("raw_score", 0, 0));
        assertEquals(31, rows(boards.loadLeaderboardMetadata("lb_9", true)).getInteger("entries", 0, 0));
    }

    /**
     * Immediate submits echo a row holding the raw score and tag. After 1000, 1200, 900 and 1500
     * with tag_b, the stored entry for the player is 1500 tagged tag_b.
     */
    @Test // JOB-PG-10
    public void submitsScores() {
        LeaderboardsClientImpl boards = new LeaderboardsClientImpl(manager());
        assertEquals(1000, rows(boards.submitScoreImmediate("lb_10", 1000L)).getLong("raw_score", 0, 0));
        assertEquals("tag_a", rows(boards.submitScoreImmediate("lb_10", 1200L, "tag_a")).getString("score_tag", 0, 0));
        boards.submitScore("lb_10", 900L);
        boards.submitScore("lb_10", 1500L, "tag_b");
        shadowOf(Looper.getMainLooper()).idle();
        Bundle best = games.scores.get("lb_10").get(games.player.getString("external_player_id"));
        assertEquals(1500, best.getLong("raw_score"));
        assertEquals("tag_b", best.getString("score_tag"));
    }

    /**
     * Opening by name with create on, by name with create off, and by entity all resolve to the
     * same snapshot id. A missing name with create off fails with status 4000.
     */
    @Test // JOB-PG-11
    public void opensSavedGames() {
        SnapshotsClientImpl snapshots = new SnapshotsClientImpl(manager());
        SnapshotEntity slot = new SnapshotEntity(rows(snapshots.open("slot_1", true, 1)));
        assertEquals("slot_1", slot.getUniqueName());
        assertEquals(slot.getSnapshotId(), new SnapshotEntity(rows(snapshots.open("slot_1", false))).getSnapshotId());
        assertEquals(slot.getSnapshotId(), new SnapshotEntity(rows(snapshots.open(slot))).getSnapshotId());
        assertEquals("4000: Snapshot not found", failure(snapshots.open("slot_missing", false)));
        signedOut(() -> assertTrue(failure(snapshots.open("slot_1", true, 1)).startsWith("4:")));
    }

    /**
     * Commit stores the bytes and the cover and closes the entity, while discard closes it and
     * leaves the stored bytes as {1, 2}. A closed entity can be neither discarded again nor used
     * to resolve a conflict. Resolving with new contents replaces both the data and the cover, and
     * once deleted the name no longer opens.
     */
    @Test // JOB-PG-12
    public void writesBackDiscardsResolvesAndDeletes() {
        SnapshotsClientImpl snapshots = new SnapshotsClientImpl(manager());
        SnapshotEntity slot = new SnapshotEntity(rows(snapshots.open("slot_12", true)));
        slot.writeBytes(new byte[]{1, 2});
        SnapshotMetadataChange change = new SnapshotMetadataChange.Builder().setCoverImage(Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888)).build();
        done(snapshots.commitAndClose(slot, change));
        assertEquals(3, games.covers.get(slot.getSnapshotId()).getWidth());
        assertTrue(slot.isClosed());
        SnapshotEntity again = new SnapshotEntity(rows(snapshots.open("slot_12", false)));
        assertArrayEquals(new byte[]{1, 2}, again.readFully());
        again.writeBytes(new byte[]{9});
        assertNull(done(snapshots.discardAndClose(again)));
        assertTrue(again.isClosed());
        assertEquals("Snapshot already closed", failure(snapshots.discardAndClose(again)));
        assertEquals("SnapshotContents already closed", failure(snapshots.resolveConflict("c1", again)));
        SnapshotEntity third = new SnapshotEntity(rows(snapshots.open("slot_12", false)));
        assertArrayEquals(new byte[]{1, 2}, third.readFully());
        third.writeBytes(new byte[]{3});
        change = new SnapshotMetadataChange.Builder().setCoverImage(Bitmap.createBitmap(5, 1, Bitmap.Config.ARGB_8888)).build();
        assertArrayEquals(new byte[]{3}, new SnapshotEntity(rows(snapshots.resolveConflict("c1", third.getSnapshotId(), change, third))).readFully());
        assertEquals(5, games.covers.get(slot.getSnapshotId()).getWidth());
        assertEquals(slot.getSnapshotId(), done(snapshots.delete(slot)));
        assertTrue(failure(snapshots.open("slot_12", false)).startsWith("4000"));
        signedOut(() -> assertTrue(failure(snapshots.delete(slot)).startsWith("4:")));
    }

    /**
     * A bound client keeps the player it last loaded: signed out, the older client still returns
     * the same object, while a fresh one returns null for both the player and the id until the
     * player is back.
     */
    @Test // JOB-PG-13
    public void readsSingleValues() {
        GamesApiManager manager = manager();
        gamesclient.GamesClient client = client();
        String id = games.player.getString("external_player_id");
        PlayerEntity me = (PlayerEntity) accept(GamesTaskOperation.CURRENT_PLAYER, client);
        assertEquals(id, me.getPlayerId());
        gamesclient.GamesClient fresh = client();
        signedOut(() -> {
            assertSame(me, accept(GamesTaskOperation.CURRENT_PLAYER, client));
            assertNull(accept(GamesTaskOperation.CURRENT_PLAYER, fresh));
            assertNull(accept(GamesTaskOperation.PLAYER_ID, fresh));
        });
        assertEquals(id, ((Player) accept(GamesTaskOperation.CURRENT_PLAYER, fresh)).getPlayerId());
        assertEquals(id, done(manager.execute(GamesTaskOperation.LOAD_PLAYER_ID)));
        SnapshotsClientImpl snapshots = new SnapshotsClientImpl(manager);
        assertEquals(games.maxDataSize, done(snapshots.getMaxDataSize()));
        assertEquals(games.maxCoverImageSize, done(snapshots.getMaxCoverImageSize()));
    }

    /**
     * A refused sign-in fails the request with code 4 before the recall service is asked, so its
     * request count stays unchanged. An unconfigured service answers with code 7, and recall
     * callbacks do not handle transaction code 4.
     */
    @Test // JOB-PG-14
    public void requestsRecallAccess() {
        RecallService recall = (RecallService) PlayServices.bind("Recall.API");
        RecallApiClient client = new RecallApiClient(Robolectric.buildActivity(Activity.class).create().get(), manager());
        int requests = recall.requests;
        connect.signIn = signInScreen();
        assertTrue(failure(client.requestRecallAccess()).startsWith("4:"));
        assertEquals(requests, recall.requests);
        connect.signIn = null;
        RecallAccess access = (RecallAccess) done(client.requestRecallAccess());
        assertEquals(recall.lastSessionId, access.getSessionId());
        recall.configured = false;
        try {
            assertEquals("7: Recall is not set up for this game", failure(client.requestRecallAccess()));
        } finally {
            recall.configured = true;
        }
        assertFalse(new GamesCallbacks(client, new TaskCompletionSource()).dispatchTransaction(4, Parcel.obtain(), null));
    }

    @Test // JOB-PG-15
    public void sendsParcelableList() {
        GamesApiManager manager = manager();
        List<Parcelable> two = Arrays.asList(new Intent("a"), new Bundle());
        // The service records each list's size as 2, then 0 for an empty list; signed out, the
        // call still completes with null and logs "Is player signed out?" instead of failing.
        assertNull(done(manager.execute(new ConstraintsTracker(two))));
        assertEquals(2, (int) games.lists.get(games.lists.size() - 1));
        assertNull(done(manager.execute(new ConstraintsTracker(new ArrayList()))));
        assertEquals(0, (int) games.lists.get(games.lists.size() - 1));
        signedOut(() -> assertNull(done(manager.execute(new ConstraintsTracker(two)))));
        assertEquals("Is player signed out?", ShadowLog.getLogsForTag("PlayGamesServices[GamesGmsClientImpl]").get(0).msg);
    }

    /**
     * AccountOptions hashes as Arrays.hashCode of {9, name} and tolerates a null name, and
     * RunTokenResult equality takes the status into account. Both parcelables are written into one
     * parcel and must be read back in the same order. The enum orders are fixed by the listed
     * strings.
     */
    @Test // JOB-PG-16
    public void valueAndParcelTypes() {
        assertEquals(new AccountOptions("a"), new AccountOptions("a"));
        assertEquals(Arrays.hashCode(new Object[]{9, "a"}), new AccountOptions("a").hashCode());
        assertNotEquals(new AccountOptions("a"), new AccountOptions("b"));
        assertEquals(new AccountOptions(null).hashCode(), new AccountOptions(null).hashCode());
        assertNotEquals(new RunTokenResult(Status.RESULT_SUCCESS, "t"), new RunTokenResult(new Status(4), "t"));
        assertEquals(new RunTokenResult(null, null), new RunTokenResult(null, null));
        assertEquals("RunTokenResult{status=null, gameRunToken=t}", new RunTokenResult(null, "t").toString());
        Parcel parcel = Parcel.obtain();
        new GameRunToken("t").writeToParcel(parcel, 0);
        new SignInStepResult(2, new StepResolutionResult()).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals(new GameRunToken("t"), GameRunToken.CREATOR.createFromParcel(parcel));
        assertEquals(new SignInStepResult(2, new StepResolutionResult()), SignInStepResult.CREATOR.createFromParcel(parcel));
        assertEquals("[UNINITIALIZED, AUTHENTICATING, AUTHENTICATED, AUTHENTICATION_FAILED]", Arrays.toString(AuthState.values()));
        assertEquals("[AUTOMATIC, AUTOMATIC_PENDING_EXPLICIT, EXPLICIT]", Arrays.toString(SignInMode.values()));
        assertTrue(client().getService() instanceof GameServiceProxy);
    }

    /**
     * Tags are wrapped as "PlayGamesServices[name]". A debug line is dropped unless the "Games"
     * tag is loggable at DEBUG, which is why the "Off" line, written before setLoggable, is
     * absent, whatever tag the line itself uses.
     */
    @Test // JOB-PG-17
    public void logsUnderPlayGamesTags() {
        assertEquals("PlayGamesServices[Foo]", GamesUtils.tag("Foo"));
        GamesUtils.logDebug("Off", "x");
        ShadowLog.setLoggable("Games", Log.DEBUG);
        GamesUtils.logDebug("GamesApiManager", "x");
        GamesUtils.logError("Err", "e");
        assertTrue(ShadowLog.getLogsForTag("PlayGamesServices[Off]").isEmpty());
        assertEquals(Log.DEBUG, ShadowLog.getLogsForTag("PlayGamesServices[GamesApiManager]").get(0).type);
        assertEquals(Log.ERROR, ShadowLog.getLogsForTag("PlayGamesServices[Err]").get(0).type);
    }
}
