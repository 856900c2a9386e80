/*
 * Holds the activity tracker and connect API provider that Games sign-in needs. It takes them from
 * a resolver GamesTaskHandler's secondary and tertiary fields when constructed.
 */
package app.games;

import app.support.Provider;
import gamesclient.ActivityTracker;

public final class GamesSignInFlow {
    public ActivityTracker activityTracker;
    public Provider apiProvider;

    // The resolver GamesInitializer builds (GamesTaskHandler kind 1) holds the application, the
    // activity tracker and the connect API provider (TaskDispatcher kind 7).
    public GamesSignInFlow(GamesTaskHandler resolver) {
        this.activityTracker = (ActivityTracker) resolver.secondary;
        this.apiProvider = (Provider) resolver.tertiary;
    }
}
