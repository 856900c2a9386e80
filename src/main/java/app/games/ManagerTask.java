/*
 * Pairs a GamesApiManager with the kind of sign-in job to run. Both fields are set once and
 * package-private, so app.games code reads them directly.
 */
package app.games;

/**
 * A sign-in job for GamesApiManager.submit. Kind 0: automatic sign-in, 1: make sure the player is
 * signed in (fails otherwise), 2: explicit sign-in that may show the resolution UI.
 */
public final class ManagerTask {
    final GamesApiManager manager;
    final int kind;

    public ManagerTask(GamesApiManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }
}
