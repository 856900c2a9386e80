// Stand-in for the Android AdServices Measurement service (Privacy Sandbox attribution) behind MeasurementManager.
package adservices;

import android.adservices.measurement.DeletionRequest;
import android.adservices.measurement.MeasurementManager;
import android.adservices.measurement.SourceRegistrationRequest;
import android.adservices.measurement.WebTriggerParams;
import android.adservices.measurement.WebTriggerRegistrationRequest;
import android.content.Context;
import android.net.Uri;
import android.os.OutcomeReceiver;
import android.view.InputEvent;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.function.Supplier;

public class MeasurementServiceStandIn extends MeasurementManager {
    public final List<Uri> sources = new CopyOnWriteArrayList<>();
    public final List<Uri> triggers = new CopyOnWriteArrayList<>();
    public volatile int state = MEASUREMENT_API_STATE_ENABLED;

    public MeasurementServiceStandIn(Context context) {
        super(context);
    }

    // The service answers on a binder thread of its own; a disabled API refuses registrations.
    private void answer(Executor executor, OutcomeReceiver receiver, boolean needsApi, Supplier<Object> work) {
        new Thread(() -> {
            if (needsApi && state != MEASUREMENT_API_STATE_ENABLED) {
                executor.execute(() -> receiver.onError(new IllegalStateException("Measurement API is disabled")));
                return;
            }
            Object result = work.get();
            executor.execute(() -> receiver.onResult(result));
        }).start();
    }

    private Object add(List<Uri> list, List<Uri> uris) {
        list.addAll(uris);
        return new Object();
    }

    @Override
    public void registerSource(Uri uri, InputEvent event, Executor executor, OutcomeReceiver receiver) {
        answer(executor, receiver, true, () -> add(sources, List.of(uri)));
    }

    @Override
    public void registerSource(SourceRegistrationRequest request, Executor executor, OutcomeReceiver receiver) {
        answer(executor, receiver, true, () -> add(sources, request.getRegistrationUris()));
    }

    @Override
    public void registerTrigger(Uri uri, Executor executor, OutcomeReceiver receiver) {
        answer(executor, receiver, true, () -> add(triggers, List.of(uri)));
    }

    @Override
    public void registerWebTrigger(WebTriggerRegistrationRequest request, Executor executor, OutcomeReceiver receiver) {
        answer(executor, receiver, true, () -> add(triggers, request.getTriggerParams().stream().map(WebTriggerParams::getRegistrationUri).toList()));
    }

    // Removes what was registered from the given origins or domains; with neither given, everything.
    @Override
    public void deleteRegistrations(DeletionRequest request, Executor executor, OutcomeReceiver receiver) {
        answer(executor, receiver, false, () -> {
            for (List<Uri> list : List.of(sources, triggers)) {
                list.removeIf(uri -> request.getOriginUris().isEmpty() && request.getDomainUris().isEmpty()
                        || request.getOriginUris().stream().anyMatch(o -> Objects.equals(o.getScheme(), uri.getScheme()) && Objects.equals(o.getAuthority(), uri.getAuthority()))
                        || request.getDomainUris().stream().anyMatch(d -> uri.getHost() != null && (uri.getHost().equals(d.getHost()) || uri.getHost().endsWith("." + d.getHost()))));
            }
            return new Object();
        });
    }

    @Override
    public void getMeasurementApiStatus(Executor executor, OutcomeReceiver receiver) {
        answer(executor, receiver, false, () -> state);
    }
}
