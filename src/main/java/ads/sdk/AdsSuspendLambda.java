/*
 * Runs several small coroutine bodies through one SuspendLambda subclass, with the kind field
 * choosing the body. A caller builds a template holding a captured value, then invoke calls create
 * to copy that template with the scope argument and runs invokeSuspend once with Unit. Kind 0
 * sends each web source URI to MeasurementClient.registerSource. Kind 1 either passes a lifecycle
 * scope on or cancels its Job. Kinds 2 and 3 remove or put an entry through an s11 builder, kind 4
 * runs a block on a preference snapshot, kinds 5 and 6 test a read state or a key set, and kind 7
 * runs a blocking call tied to the coroutine's Job.
 */
package ads.sdk;

import androidx.activity.TargetFunction;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.n_2;
import androidx.lifecycle.o_2;
import androidx.lifecycle.v_2;

import com.google.android.gms.internal.ads.fs1;
import com.google.android.gms.internal.ads.o11;
import com.google.android.gms.internal.ads.p11;
import com.google.android.gms.internal.ads.s11;
import com.google.android.gms.internal.play_billing.v1_2;

import datastore.flow.DataState;
import datastore.flow.ValueResult;

import functions.SuspendBlock;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import markers.EmptySetHolder;

import preferences.PreferenceKey;
import preferences.PreferencesSnapshot;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import coroutines.CoroutineUtilsKt;
import kotlinx.coroutines.Job;
import coroutines.JoinBlocker;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * One class serves eight coroutine bodies, chosen by kind. captured holds the per-kind value and
 * scope holds the first argument passed to invoke.
 */
public final class AdsSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The argument for one invocation, written by create after construction; invokeSuspend casts
     * it to the type its kind expects: CoroutineScope for kinds 0, 1 and 7, s11 for 2 and 3,
     * PreferencesSnapshot for 4 and 6, and DataState for 5.
     */
    public Object scope;
    /**
     * The per-kind input: an Object[] of client and request for kind 0, a
     * LifecycleCoroutineScopeImpl for 1, a String key for 2, an o11 entry for 3, a SuspendBlock
     * for 4, a DataState for 5, a Set of key names for 6, and a TargetFunction for 7.
     */
    public final Object captured;
    /**
     * Any value outside 0 to 6 falls to the default branches, which build and run the instance as
     * kind 7.
     */
    public final int kind;
    public AdsSuspendLambda(Object captured, Continuation continuation, int kind) {
        // Arity 2 matches Function2; a template such as the one in
        // MeasurementClient.registerWebSourcesImpl has a null continuation, while copies made by
        // create get the real completion.
        super(2, continuation);
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        // Each call builds a fresh instance with the same kind and captured value, so concurrent
        // invocations never share a scope field.
        switch (this.kind) {
            // Kind 0 keeps captured uncast because it is the Object[] pair that invokeSuspend
            // unpacks by index.
            case 0:
                AdsSuspendLambda suspendLambda0 = new AdsSuspendLambda(captured, completion, 0);
                suspendLambda0.scope = scope;
                return suspendLambda0;
            case 1:
                // Each cast in the remaining branches throws ClassCastException right here if
                // captured does not match the kind.
                AdsSuspendLambda suspendLambda = new AdsSuspendLambda((LifecycleCoroutineScopeImpl) captured, completion, 1);
                suspendLambda.scope = scope;
                return suspendLambda;
            case 2:
                AdsSuspendLambda suspendLambda2 = new AdsSuspendLambda((String) captured, completion, 2);
                suspendLambda2.scope = scope;
                return suspendLambda2;
            case 3:
                AdsSuspendLambda suspendLambda3 = new AdsSuspendLambda((o11) captured, completion, 3);
                suspendLambda3.scope = scope;
                return suspendLambda3;
            case 4:
                AdsSuspendLambda suspendLambda4 = new AdsSuspendLambda((SuspendBlock) captured, completion, 4);
                suspendLambda4.scope = scope;
                return suspendLambda4;
            case 5:
                AdsSuspendLambda suspendLambda5 = new AdsSuspendLambda((DataState) captured, completion, 5);
                suspendLambda5.scope = scope;
                return suspendLambda5;
            case 6:
                AdsSuspendLambda suspendLambda6 = new AdsSuspendLambda((Set) captured, completion, 6);
                suspendLambda6.scope = scope;
                return suspendLambda6;
            default:
                AdsSuspendLambda suspendLambda7 = new AdsSuspendLambda((TargetFunction) captured, completion, 7);
                suspendLambda7.scope = scope;
                return suspendLambda7;
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Kinds 1, 4 and 7 always return Unit. The others return what invokeSuspend returns: a
        // rebuilt map for kinds 2 and 3, a Boolean for kinds 5 and 6.
        switch (this.kind) {
            case 0:
                // The scope casts check the argument's type before create copies it, so a wrong
                // type fails before any body runs.
                return ((AdsSuspendLambda) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 1:
                AdsSuspendLambda suspendLambda = (AdsSuspendLambda) create((CoroutineScope) scope, (Continuation) completion);
                suspendLambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                // Kinds 2 and 3 take the same s11 scope type and differ only in what invokeSuspend
                // does with captured.
                return ((AdsSuspendLambda) create((s11) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((AdsSuspendLambda) create((s11) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 4:
                AdsSuspendLambda suspendLambda4 = (AdsSuspendLambda) create((PreferencesSnapshot) scope, (Continuation) completion);
                suspendLambda4.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                return ((AdsSuspendLambda) create((DataState) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((AdsSuspendLambda) create((PreferencesSnapshot) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            default:
                AdsSuspendLambda suspendLambda7 = (AdsSuspendLambda) create((CoroutineScope) scope, (Continuation) completion);
                suspendLambda7.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0:
                v1_2.v(result);
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                // registerWebSourcesImpl packs captured as {client, request}, so index 0 is the
                // MeasurementClient and index 1 is the WebSourceRequest.
                MeasurementClient client = (MeasurementClient) ((Object[]) captured)[0];
                WebSourceRequest request = (WebSourceRequest) ((Object[]) captured)[1];
                // Each URI gets its own launched child with the default start, and no child waits
                // for the one before it; all children share request.inputEvent, and an empty
                // sourceUris launches nothing.
                for (android.net.Uri uri : request.sourceUris) {
                    BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (childScope, child) -> client.registerSource(uri, request.inputEvent, (Continuation) child));
                }
                // The launched Jobs are not joined here; they are children of coroutineScope.
                return Unit.INSTANCE;
            case 1:
                v1_2.v(result);
                CoroutineScope coroutineScope2 = (CoroutineScope) this.scope;
                LifecycleCoroutineScopeImpl lifecycleCoroutineScopeImpl = (LifecycleCoroutineScopeImpl) this.captured;
                o_2 lifecycle = lifecycleCoroutineScopeImpl.a;
                // When d on the lifecycle orders at or after INITIALIZED in enum order, the scope
                // is passed to a; otherwise the scope's Job, if any, is cancelled with no cause.
                if (((v_2) lifecycle).d.compareTo(n_2.INITIALIZED) >= 0) {
                    lifecycle.a(lifecycleCoroutineScopeImpl);
                } else {
                    Job job = coroutineScope2.getCoroutineContext().get(Job.Key);
                    // A context with no Job skips the cancel and the branch still returns Unit.
                    if (job != null) {
                        job.cancel((CancellationException) null);
                    }
                }
                return Unit.INSTANCE;
            case 2:
                v1_2.v(result);
                fs1 builder = (p11) ((s11) this.scope).r();
                // Collections.unmodifiableMap throws NullPointerException on a null map, and
                // key.getClass() does the same for a null key, so both checks fail before
                // builder.b() or the removal runs.
                Collections.unmodifiableMap(((s11) builder.b).A()).getClass();
                String key = (String) this.captured;
                key.getClass();
                builder.b();
                ((s11) builder.b).D().remove(key);
                return (s11) builder.c();
            case 3:
                v1_2.v(result);
                fs1 builder2 = (p11) ((s11) this.scope).r();
                Collections.unmodifiableMap(((s11) builder2.b).A()).getClass();
                o11 entry = (o11) this.captured;
                // The entry is stored under its own C() value; getClass() rejects a null key with
                // NullPointerException before the put.
                String entryKey = entry.C();
                entryKey.getClass();
                builder2.b();
                ((s11) builder2.b).D().put(entryKey, entry);
                return (s11) builder2.c();
            case 4:
                v1_2.v(result);
                ((SuspendBlock) this.captured).invoke((PreferencesSnapshot) this.scope);
                return Unit.INSTANCE;
            case 5:
                v1_2.v(result);
                DataState readResult = (DataState) this.scope;
                // Gives TRUE only for a ValueResult whose version is not above the captured
                // version. For example, with a captured version of 3, a read at version 3 gives
                // TRUE, while a read at version 4 or any state that is not a ValueResult gives
                // FALSE.
                return !(readResult instanceof ValueResult) || readResult.version > ((DataState) this.captured).version ? Boolean.FALSE : Boolean.TRUE;
            case 6:
                v1_2.v(result);
                Iterable keys = ((PreferencesSnapshot) this.scope).asMap().keySet();
                // collectionSizeOrDefault sizes the list from the key set when it is a Collection,
                // and uses 10 otherwise.
                ArrayList names = new ArrayList(CollectionsKt.collectionSizeOrDefault(keys, 10));
                Iterator<PreferenceKey> it = keys.iterator();
                while (it.hasNext()) {
                    // Only each key's name is kept, so the membership test below compares plain
                    // strings.
                    names.add(it.next().name);
                }
                Set set = (Set) this.captured;
                boolean missing = true;
                // The SENTINEL set leaves missing true and a non-null empty set gives false;
                // otherwise any requested name absent from the stored names makes it true. For
                // example, stored [a, b] with {a, c} returns TRUE, and with {a} returns FALSE.
                if (set != EmptySetHolder.SENTINEL) {
                    if (set != null && set.isEmpty()) {
                        missing = false;
                    } else {
                        // true as soon as one requested key is missing
                        missing = false;
                        for (Object name : set) {
                            if (!names.contains((String) name)) {
                                missing = true;
                                break;
                            }
                        }
                    }
                }
                return Boolean.valueOf(missing);
            default:
                v1_2.v(result);
                CoroutineContext coroutineContext = ((CoroutineScope) this.scope).getCoroutineContext();
                TargetFunction block = (TargetFunction) this.captured;
                try {
                    // keeps the InterruptedException handler below reachable for javac
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    JoinBlocker joinBlocker = new JoinBlocker();
                    // joinBlocker is registered for completion of the Job taken from this scope's
                    // context, and the returned handle is kept in cancelHandle.
                    joinBlocker.cancelHandle = CoroutineUtilsKt.invokeOnCompletion(CoroutineUtilsKt.getJob(coroutineContext), true, joinBlocker);
                    AtomicIntegerFieldUpdater stateUpdater = JoinBlocker.STATE;
                    int state;
                    // The loop accepts STATE values 0, 2 and 3 and leaves the value unchanged (the
                    // CAS writes 0 over 0); any other value goes to invalidState, and nothing
                    // after it runs.
                    do {
                        state = stateUpdater.get(joinBlocker);
                        if (state != 0) {
                            if (state != 2 && state != 3) {
                                JoinBlocker.invalidState(state);
                                throw null;
                            }
                            break;
                        }
                    } while (!stateUpdater.compareAndSet(joinBlocker, state, 0));
                    try {
                        // block runs on the current thread, and clearInterrupt in the finally runs
                        // whether block returns or throws.
                        block.invoke();
                    } finally {
                        joinBlocker.clearInterrupt();
                    }
                    return Unit.INSTANCE;
                } catch (InterruptedException e) {
                    // An interrupt during the call reaches the caller as a CancellationException
                    // with the InterruptedException as its cause, not as a checked exception.
                    throw (CancellationException) new CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e);
                }
        }
    }
}
