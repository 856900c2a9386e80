package t1;

import app.games.ConstraintsTracker;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import model.WorkSpec;

public class i_2 {
    public i_2() {
    }

    // The trackers publish no change events and the listener has no callback, so listening is the
    // returned job staying active until the worker cancels it.
    public static Job a(ConstraintsTracker tracker, WorkSpec spec, CoroutineDispatcher dispatcher, OnConstraintsChanged listener) {
        return JobKt.Job((Job) null);
    }
}
