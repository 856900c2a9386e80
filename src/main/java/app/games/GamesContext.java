package app.games;

import android.app.Application;

import java.util.concurrent.atomic.AtomicReference;

public final class GamesContext {

    public static final AtomicReference instanceRef = new AtomicReference<>();

    public final GamesHelper helper;
    public final GamesApiManager manager;

    public GamesContext(Application application, GamesApiManager manager) {
        // The helper receives this before manager is assigned, so it must not read manager during
        // construction.
        this.helper = new GamesHelper(this, application);
        this.manager = manager;
    }
}
