package app.games;

import android.app.Application;

import java.util.concurrent.atomic.AtomicReference;

public final class GamesContext {

    public static final AtomicReference instanceRef = new AtomicReference<>();

    public final GamesHelper helper;
    public final GamesStore store;

    public GamesContext(Application application, GamesStore store) {
        // The helper receives this before store is assigned, so it must not read store during
        // construction.
        this.helper = new GamesHelper(this, application);
        this.store = store;
    }
}
