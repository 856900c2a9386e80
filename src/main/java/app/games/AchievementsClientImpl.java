/*
 * Maps each achievements client call to a request object and hands it to the shared ApiExecutor,
 * which returns the Task. Each void method builds the same request as its Immediate partner
 * (increment, reveal, setSteps, unlock) and simply drops the returned Task, so its caller cannot
 * observe completion or failure.
 */
package app.games;

import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.tasks.Task;

import achievements.AchievementCalls;
import app.support.LoggingRequest;
import requests.CounterRequest;
import com.google.firebase.LoadCall;

public final class AchievementsClientImpl implements AchievementsClient {

    /**
     * Every method goes through this one executor, so how requests actually run is decided there.
     */
    public final ApiExecutor api;

    public AchievementsClientImpl(ApiExecutor api) {
        this.api = api;
    }

    @Override
    public final Task getAchievementsIntent() {
        return api.execute(AchievementCalls.GET_INTENT);
    }

    @Override
    public final void increment(String achievementId, int numsteps) {
        // Same CounterRequest as incrementImmediate; only the third argument, 2 here against 3 in
        // setSteps, separates incrementing from setting steps.
        api.execute(new CounterRequest(achievementId, numsteps, 2));
    }

    @Override
    public final Task incrementImmediate(String achievementId, int numsteps) {
        return api.execute(new CounterRequest(achievementId, numsteps, 2));
    }

    @Override
    public final Task load(boolean forceReload) {
        return api.execute(new LoadCall(forceReload, 5));
    }

    @Override
    public final void reveal(String achievementId) {
        api.execute(new LoggingRequest(6, achievementId, false));
    }

    @Override
    public final Task revealImmediate(String achievementId) {
        return api.execute(new LoggingRequest(6, achievementId, false));
    }

    @Override
    public final void setSteps(String achievementId, int numsteps) {
        api.execute(new CounterRequest(achievementId, numsteps, 3));
    }

    @Override
    public final Task setStepsImmediate(String achievementId, int numsteps) {
        return api.execute(new CounterRequest(achievementId, numsteps, 3));
    }

    @Override
    public final void unlock(String achievementId) {
        api.execute(new LoggingRequest(7, achievementId, false));
    }

    @Override
    public final Task unlockImmediate(String achievementId) {
        return api.execute(new LoggingRequest(7, achievementId, false));
    }
}
