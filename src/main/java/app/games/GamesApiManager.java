/*
 * Gates games API calls on the sign-in state held in authState. execute runs a call at once when
 * signed in, fails it when sign-in failed, and otherwise queues it and may start an automatic
 * sign-in. authenticate shares one TaskCompletionSource among callers while a sign-in runs.
 * complete chains the connect task through a token adapter to GamesTaskHandler on the main thread.
 * finishSignIn either records the failure and drains the queue, or tries once more through a
 * resolution continuation that reports to the same source.
 */
package app.games;

import android.app.Application;
import android.app.PendingIntent;

import androidx.room.m;

import callbacks.CallbackDispatcher;
import gamesclient.ActivityTracker;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;

import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Process-wide games API manager. Calls made before sign-in wait in pendingCalls; the sign-in
 * handler (GamesTaskHandler.onComplete) runs them against the new client once authenticated, and
 * a failed sign-in fails them with status 4, as it does every call made until a sign-in succeeds.
 */
public class GamesApiManager implements ApiExecutor {
    public final Application application;
    /**
     * Read as a GoogleApi by execute and runPending, and only once authState is AUTHENTICATED.
     */
    public final AtomicReference gamesClient = new AtomicReference();
    /**
     * Starts UNINITIALIZED. authenticate moves it to AUTHENTICATING, and finishSignIn moves it to
     * AUTHENTICATION_FAILED.
     */
    public final AtomicReference authState = new AtomicReference(AuthState.UNINITIALIZED);
    /**
     * A lock-free queue, so execute can add entries while runPending iterates over it and removes
     * them.
     */
    public final Collection pendingCalls = new ConcurrentLinkedQueue();
    // The activity tracker and connect API provider of the resolver GamesInitializer built.
    public final GamesSignInFlow signInFlow;
    // The sign-in in flight, shared by every caller that asks while it runs.
    private TaskCompletionSource signIn;

    public GamesApiManager(Application application, ActivityTracker tracker, GamesTaskHandler resolver) {
        this.application = application;
        this.signInFlow = new GamesSignInFlow(resolver);
    }

    public Task execute(GamesApiCall call) {
        if (authState.get() == AuthState.AUTHENTICATED) {
            return call.execute((GoogleApi) gamesClient.get());
        }
        if (authState.get() == AuthState.AUTHENTICATION_FAILED) {
            return Tasks.forException(new ApiException(new Status(4)));
        }
        TaskCompletionSource source = new TaskCompletionSource();
        pendingCalls.add(new TaskHolder(call, source));
        // The first call that needs the player starts the automatic sign-in.
        if (authState.get() == AuthState.UNINITIALIZED) {
            authenticate(0);
        }
        // Sign-in may have ended between the check and the add, after its drain: drain again
        // on the main thread, where the sign-in drain also runs, so no call runs twice.
        if (authState.get() == AuthState.AUTHENTICATED || authState.get() == AuthState.AUTHENTICATION_FAILED) {
            TaskExecutors.MAIN_THREAD.execute(this::runPending);
        }
        return source.getTask();
    }

    /**
     * Kind 2 asks for an explicit sign-in (type 1) and any other kind for an automatic one (type
     * 0). Kind 1 also turns a FALSE result into an ApiException with status 4, while other kinds
     * return the Boolean task as it is; GamesHelper's kind 0 task simply resolves TRUE or FALSE.
     */
    public static Task submit(ManagerTask task) {
        GamesApiManager manager = task.manager;
        Task auth = manager.authenticate(task.kind == 2 ? 1 : 0);
        if (task.kind != 1) {
            return auth;
        }
        return auth.onSuccessTask(ok -> Boolean.TRUE.equals(ok)
                ? Tasks.forResult(ok) : Tasks.forException(new ApiException(new Status(4))));
    }

    /**
     * Example: an automatic sign-in (type 0) always ends as failed here, even with a resolvable
     * error. An explicit one (type 1) with a resolution and no previous resolution result tries
     * again through the continuation below.
     */
    public void finishSignIn(TaskCompletionSource source, int signInType, PendingIntent resolution, boolean resolvable, boolean hadPreviousResolution) {
        // Only an explicit sign-in shows UI, and only once per attempt: the step sent after the
        // resolution carries a previous resolution result.
        if (!resolvable || resolution == null || hadPreviousResolution || signInType == 0) {
            authState.set(AuthState.AUTHENTICATION_FAILED);
            source.trySetResult(Boolean.FALSE);
            runPending();
            return;
        }
        SignInStepResult step = new SignInStepResult(signInType, new StepResolutionResult());
        Task failed = Tasks.forException(new ResolvableApiException(new Status(4, null, resolution)));
        // The resolution reaches the continuation as a failed task holding a
        // ResolvableApiException. The continuation's result goes through complete with the same
        // source, so the caller's original task ends with the outcome of this retry.
        complete(new ResolutionContinuation(signInFlow, new m(0, connectApi(), step), FeatureArrayList.DEFAULT).then(failed), step, source);
    }

    /**
     * Synchronized so that only one sign-in starts. Callers that arrive while AUTHENTICATING with
     * a stored source get the same task, so execute and GamesHelper asking together cause one
     * connect. After a failure, a new call replaces signIn and starts a fresh attempt.
     */
    synchronized Task authenticate(int signInType) {
        if (authState.get() == AuthState.AUTHENTICATED) {
            return Tasks.forResult(Boolean.TRUE);
        }
        if (authState.get() == AuthState.AUTHENTICATING && signIn != null) {
            return signIn.getTask();
        }
        signIn = new TaskCompletionSource();
        authState.set(AuthState.AUTHENTICATING);
        SignInStepResult step = new SignInStepResult(signInType, null);
        // connect is given true only for a non-zero sign-in type.
        complete(connectApi().connect(step, signInType != 0), step, signIn);
        return signIn.getTask();
    }

    private GamesConnectApi connectApi() {
        return (GamesConnectApi) signInFlow.apiProvider.get();
    }

    // The connect answer becomes a RunTokenResult, which the sign-in handler turns into the games
    // client or a failure.
    private void complete(Task connect, SignInStepResult step, TaskCompletionSource source) {
        TaskCompletionSource token = new TaskCompletionSource();
        // TaskCompletionAdapter kind 4 moves the outcome of connect into token, and the handler
        // then works from token's task on the main thread.
        connect.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new TaskCompletionAdapter(token, 4));
        token.getTask().addOnCompleteListener(TaskExecutors.MAIN_THREAD, new GamesTaskHandler(0, this, source, step));
    }

    // Runs the waiting calls once signed in and fails them once sign-in failed; while a new
    // sign-in runs they keep waiting for it.
    private void runPending() {
        Object state = authState.get();
        if (state != AuthState.AUTHENTICATED && state != AuthState.AUTHENTICATION_FAILED) {
            return;
        }
        GoogleApi client = (GoogleApi) gamesClient.get();
        for (Iterator it = pendingCalls.iterator(); it.hasNext(); ) {
            TaskHolder holder = (TaskHolder) it.next();
            if (state == AuthState.AUTHENTICATED) {
                // Each queued call runs against the client, and its completion is handed with its
                // holder to CallbackDispatcher kind 17 on the main thread.
                holder.request.execute(client).addOnCompleteListener(CallbackExecutor.INSTANCE, new CallbackDispatcher(holder, 17));
            } else {
                holder.source.trySetException(new ApiException(new Status(4)));
            }
            // Each entry is removed right after it is handled, so a later drain never handles it
            // again.
            it.remove();
        }
    }
}
