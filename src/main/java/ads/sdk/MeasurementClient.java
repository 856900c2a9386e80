/*
 * Turns the callback-based MeasurementManager calls into suspend-style methods that take a
 * Continuation. Each public method forwards to a static Impl counterpart that receives the client
 * as an explicit argument. Most Impls wrap the caller's continuation in a
 * CancellableContinuationImpl, hand it to the platform through a ResultCallbackAdapter, and return
 * either COROUTINE_SUSPENDED or a completed result. Request objects from this package are
 * translated into the platform's builder types on the way. registerWebSources instead runs an
 * AdsSuspendLambda of kind 0, which calls registerSource once per URI.
 */
package ads.sdk;

import android.adservices.measurement.MeasurementManager;
import android.adservices.measurement.SourceRegistrationRequest;
import android.adservices.measurement.WebTriggerParams;
import android.adservices.measurement.WebTriggerRegistrationRequest;
import android.net.Uri;
import android.view.InputEvent;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import callbacks.ResultCallbackAdapter;

import kotlinx.coroutines.CancellableContinuationImpl;
import coroutines.CoroutineUtilsKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public abstract class MeasurementClient {
    public final MeasurementManager measurementManager;

    public MeasurementClient(MeasurementManager measurementManager) {
        // getClass() acts as a null check, so a null manager fails at construction instead of on
        // the first call.
        measurementManager.getClass();
        this.measurementManager = measurementManager;
    }

    public Object deleteRegistrations(DeletionRequest deletionRequest, Continuation continuation) {
        return deleteRegistrationsImpl(this, deletionRequest, continuation);
    }

    public Object getMeasurementApiStatus(Continuation continuation) {
        return getMeasurementApiStatusImpl(this, continuation);
    }

    public Object registerWebSources(WebSourceRequest webSourceRequest, Continuation continuation) {
        return registerWebSourcesImpl(this, webSourceRequest, continuation);
    }

    public Object registerSource(Uri uri, InputEvent inputEvent, Continuation continuation) {
        return registerSourceImpl(this, uri, inputEvent, continuation);
    }

    public Object registerTrigger(Uri uri, Continuation continuation) {
        return registerTriggerImpl(this, uri, continuation);
    }

    public Object registerWebTrigger(WebTriggerRequest webTriggerRequest, Continuation continuation) {
        return registerWebTriggerImpl(this, webTriggerRequest, continuation);
    }

    public Object registerAppSource(AppSourceRequest appSourceRequest, Continuation continuation) {
        return registerAppSourceImpl(this, appSourceRequest, continuation);
    }

    public static Object deleteRegistrationsImpl(MeasurementClient measurementClient, DeletionRequest deletionRequest, Continuation continuation) {
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellable.initCancellability();
        // SwitchExecutor(0) runs the callback inline on whatever thread the platform delivers it
        // on, so the continuation may already be resumed by the time getResult runs.
        measurementClient.measurementManager.deleteRegistrations(new android.adservices.measurement.DeletionRequest.Builder().setOriginUris(deletionRequest.originUris).setDomainUris(deletionRequest.domainUris).build(), new SwitchExecutor(0), new ResultCallbackAdapter(cancellable));
        Object result = cancellable.getResult();
        // getResult gives COROUTINE_SUSPENDED while the callback is pending, and that marker is
        // passed back so the caller suspends; any completed value is replaced by Unit, the same
        // pattern the other void-style Impls follow.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public static Object getMeasurementApiStatusImpl(MeasurementClient measurementClient, Continuation continuation) {
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellable.initCancellability();
        measurementClient.measurementManager.getMeasurementApiStatus(new SwitchExecutor(0), new ResultCallbackAdapter(cancellable));
        // Unlike the other calls, the completed value is returned unchanged, so the caller
        // receives what the callback delivered instead of Unit.
        return cancellable.getResult();
    }

    public static Object registerWebSourcesImpl(MeasurementClient measurementClient, WebSourceRequest webSourceRequest, Continuation continuation) {
        // captured is packed as {client, request} to match the indices kind 0 reads; the
        // template's continuation is null, and create builds the copy that runs with the
        // completion it is given.
        Object result = CoroutineUtilsKt.runInScope(new AdsSuspendLambda(new Object[] {measurementClient, webSourceRequest}, null, 0), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public static Object registerSourceImpl(MeasurementClient measurementClient, Uri uri, InputEvent inputEvent, Continuation continuation) {
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellable.initCancellability();
        // Registers a single URI with its input event; AdsSuspendLambda kind 0 calls this path
        // once for each web source URI.
        measurementClient.measurementManager.registerSource(uri, inputEvent, new SwitchExecutor(0), new ResultCallbackAdapter(cancellable));
        Object result = cancellable.getResult();
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public static Object registerTriggerImpl(MeasurementClient measurementClient, Uri uri, Continuation continuation) {
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellable.initCancellability();
        measurementClient.measurementManager.registerTrigger(uri, new SwitchExecutor(0), new ResultCallbackAdapter(cancellable));
        Object result = cancellable.getResult();
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public static Object registerWebTriggerImpl(MeasurementClient measurementClient, WebTriggerRequest webTriggerRequest, Continuation continuation) {
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellable.initCancellability();
        // Each trigger URI becomes a WebTriggerParams with only its URI set, and that list plus
        // the destination builds the registration request.
        measurementClient.measurementManager.registerWebTrigger(new WebTriggerRegistrationRequest.Builder(webTriggerRequest.triggerUris.stream().map(uri -> new WebTriggerParams.Builder(uri).build()).toList(), webTriggerRequest.destination).build(), new SwitchExecutor(0), new ResultCallbackAdapter(cancellable));
        Object result = cancellable.getResult();
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public static Object registerAppSourceImpl(MeasurementClient measurementClient, AppSourceRequest appSourceRequest, Continuation continuation) {
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellable.initCancellability();
        // registrationUris and inputEvent are built into one SourceRegistrationRequest, which uses
        // the list-based registerSource overload rather than the single-URI one in
        // registerSourceImpl.
        measurementClient.measurementManager.registerSource(new SourceRegistrationRequest.Builder(appSourceRequest.registrationUris).setInputEvent(appSourceRequest.inputEvent).build(), new SwitchExecutor(0), new ResultCallbackAdapter(cancellable));
        Object result = cancellable.getResult();
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
