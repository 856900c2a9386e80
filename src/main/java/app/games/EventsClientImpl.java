/*
 * Forwards each events client call to the shared ApiExecutor as a request object: increment uses a
 * CounterRequest and discards its Task, load a LoadCall, and loadByIds a LoadEventsByIdsCall
 * carrying the id array as given.
 */
package app.games;

import com.google.android.gms.games.EventsClient;
import com.google.android.gms.tasks.Task;

import requests.CounterRequest;
import com.google.firebase.LoadCall;

public final class EventsClientImpl implements EventsClient {

    public final ApiExecutor api;

    public EventsClientImpl(ApiExecutor api) {
        this.api = api;
    }

    @Override
    public final void increment(String event, int value) {
        api.execute(new CounterRequest(event, value, 6));
    }

    @Override
    public final Task load(boolean forceReload) {
        return api.execute(new LoadCall(forceReload, 8));
    }

    @Override
    public final Task loadByIds(boolean forceReload, String... ids) {
        return api.execute(new LoadEventsByIdsCall(forceReload, ids));
    }
}
