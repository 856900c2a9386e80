// Stand-in for the Android AdServices Measurement service (Privacy Sandbox attribution) behind MeasurementManager.
package adservices;

import android.adservices.measurement.*;
import android.content.Context;
import android.net.Uri;
import android.os.OutcomeReceiver;
import android.view.InputEvent;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.function.Predicate;
import java.util.function.Supplier;

public class MeasurementServiceStandIn extends MeasurementManager {
    public final List<Uri> sources = new CopyOnWriteArrayList<>(), triggers = new CopyOnWriteArrayList<>();
    public volatile int state = MEASUREMENT_API_STATE_ENABLED;

    public MeasurementServiceStandIn(Context context) {
        super(context);
    }

    // Answers on a thread of its own, as the service's binder does.
    private void answer(Executor executor, OutcomeReceiver receiver, Supplier<Object> work) {
        new Thread(() -> {
            Object result = work.get();
            executor.execute(() -> receiver.onResult(result));
        }).start();
    }

    private void add(Executor executor, OutcomeReceiver receiver, List<Uri> list, List<Uri> uris) {
        answer(executor, receiver, () -> list.addAll(uris));
    }

    /**
     * The InputEvent is ignored and the URI is only recorded, unlike the Android service, which
     * fetches the registration from the URI.
     */
    public void registerSource(Uri uri, InputEvent event, Executor executor, OutcomeReceiver receiver) {
        add(executor, receiver, sources, List.of(uri));
    }

    public void registerSource(SourceRegistrationRequest request, Executor executor, OutcomeReceiver receiver) {
        add(executor, receiver, sources, request.getRegistrationUris());
    }

    public void registerTrigger(Uri uri, Executor executor, OutcomeReceiver receiver) {
        add(executor, receiver, triggers, List.of(uri));
    }

    public void registerWebTrigger(WebTriggerRegistrationRequest request, Executor executor, OutcomeReceiver receiver) {
        add(executor, receiver, triggers, request.getTriggerParams().stream().map(WebTriggerParams::getRegistrationUri).toList());
    }

    public void deleteRegistrations(DeletionRequest request, Executor executor, OutcomeReceiver receiver) {
        List<Uri> hosts = new java.util.ArrayList<>(request.getOriginUris());
        hosts.addAll(request.getDomainUris());
        // The request's time range and match behaviour are ignored here, unlike the Android
        // service.
        Predicate<Uri> match = u -> hosts.isEmpty() || hosts.stream().anyMatch(h -> u.getHost().endsWith(h.getHost()));
        answer(executor, receiver, () -> sources.removeIf(match) | triggers.removeIf(match));
    }

    public void getMeasurementApiStatus(Executor executor, OutcomeReceiver receiver) {
        answer(executor, receiver, () -> state);
    }
}
