package app.games;

import android.app.Application;

import java.util.concurrent.atomic.AtomicReference;

public final class GamesContext {

    public static final AtomicReference instanceRef = new AtomicReference<>();

    public final GamesHelper helper;
    public final GamesApiManager store;

    public GamesContext(Application application, GamesApiManager store) {
        // The helper receives this before store is assigned, so it must not read store during
        // construction.
        this.helper = new GamesHelper(this, application);
        this.store = store;
    }
}
