// Stand-in for Google Play Games' achievements client interface.
package com.google.android.gms.games;

import com.google.android.gms.tasks.Task;

public interface AchievementsClient {
    Task getAchievementsIntent();
    void increment(String id, int steps);
    Task incrementImmediate(String id, int steps);
    Task load(boolean forceReload);
    void reveal(String id);
    Task revealImmediate(String id);
    void setSteps(String id, int steps);
    Task setStepsImmediate(String id, int steps);
    void unlock(String id);
    Task unlockImmediate(String id);
}
