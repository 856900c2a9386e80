// Stand-in for Google Play Games' events client interface.
package com.google.android.gms.games;

import com.google.android.gms.tasks.Task;

public interface EventsClient {
    void increment(String id, int value);
    Task load(boolean forceReload);
    Task loadByIds(boolean forceReload, String... ids);
}
