/*
 * Holds a list of constraint controllers and serves two uses. checkConstraints decides whether a
 * WorkSpec may run: it returns true only when no controller both applies to the spec and reports
 * its tracker's current state as constrained, and it logs the controllers that block. execute
 * wraps a copy of the list in a write TaskApiCall; accept then runs on the connected client,
 * writes the list into a parcel, sends one transaction and completes the task with null.
 */
package app.games;

import android.os.Parcel;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.games.zzd;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.List;

import collections.Joins;
import collections.Lists;
import constraints.ConstraintDescriber;
import constraints.ConstraintsLog;
import controllers.ConstraintController;
import controllers.NetworkStateController;
import controllers.NetworkTypeController;
import controllers.TrackerController;
import gamesclient.GamesClient;
import logging.WorkLogger;
import model.WorkSpec;
import trackers.NetworkTracker;
import trackers.Trackers;

public final class ConstraintsTracker implements GamesApiCall, RemoteCall {
    public final List constraints;

    public ConstraintsTracker(Trackers trackers) {
        NetworkTracker networkTracker;
        // Seven controllers in a fixed order; the network tracker is shared by four of them, so
        // all four read the same network state.
        constraints = Lists.listOf(new ConstraintController[]{new TrackerController(trackers.chargingTracker, 0),
                new TrackerController(trackers.batteryLevelTracker), new TrackerController(trackers.storageTracker, 4),
                new TrackerController(networkTracker = trackers.networkTracker, 2), new TrackerController(networkTracker, 3),
                new NetworkStateController(networkTracker), new NetworkTypeController(networkTracker)});
    }

    /**
     * execute uses this to make the copy that accept later runs; the list is stored as given, not
     * copied.
     */
    public ConstraintsTracker(List constraints) {
        this.constraints = constraints;
    }

    @Override
    public Task execute(GoogleApi googleApi) {
        return googleApi.doWrite(TaskApiCall.builder()
                .run(new ConstraintsTracker(constraints))
                .setMethodKey(6752)
                .setFeatures(zzd.zzj)
                .build());
    }

    @Override
    public void accept(Object client, Object completion) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) completion;
        com.google.android.gms.common.internal.g googleApiClient = (GamesClient) client;
        // getClass() throws a NullPointerException here when the client is null, before any
        // service work starts.
        googleApiClient.getClass();
        try {
            GameServiceProxy service = (GameServiceProxy) googleApiClient.getService();
            Parcel parcel = service.obtainParcel();
            parcel.writeTypedList(constraints);
            service.transact(27015, parcel);
        } catch (SecurityException e) {
            String tag = GamesUtils.tag("GamesGmsClientImpl");
            if (Log.isLoggable((String) GamesUtils.logTag.a, Log.ERROR)) {
                Log.e(tag, "Is player signed out?", e);
            }
        }
        // Sits after the try, so the task also completes with null when a SecurityException was
        // only logged; any other exception skips this line.
        taskCompletionSource.setResult(null);
    }

    public boolean checkConstraints(WorkSpec spec) {
        ArrayList blocking = new ArrayList();
        for (Object obj : constraints) {
            ConstraintController constraint = (ConstraintController) obj;
            if (constraint.hasConstraint(spec) && constraint.isConstrained(constraint.tracker.currentState())) {
                blocking.add(obj);
            }
        }
        if (!blocking.isEmpty()) {
            WorkLogger.get().debug(ConstraintsLog.TAG, "Work " + spec.id + " constrained by "
                    + Joins.joinToString(blocking, null, null, null, ConstraintDescriber.INSTANCE, 31));
        }
        return blocking.isEmpty();
    }
}
