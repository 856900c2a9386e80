/*
 * Turns every rollout assignment into a RolloutAssignmentEntry and offers the list to the user
 * metadata's rollout cache. Only when the cache's b call returns true is the cache's current list
 * handed to a worker inside a DeferredTask. Values are capped at 256 characters before they are
 * stored.
 */
package app.crashlytics;

import app.tasks.DeferredTask;

import android.util.Log;

import kotlin.collections.CollectionsKt;

import com.google.android.gms.internal.ads.hd;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers;

import model.RolloutAssignmentEntry;

import rollouts.RolloutAssignment;
import rollouts.RolloutEntry;
import rollouts.RolloutState;

import core.UserMetadata;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class RolloutStateUpdater {
    public final UserMetadata container;

    public RolloutStateUpdater(UserMetadata container) {
        super();
        this.container = container;
    }

    public final void updateRolloutState(RolloutState rolloutState) {
        HashSet assignments = rolloutState.assignments;
        // Preallocates the list to the set's size, since a HashSet is a Collection and the default
        // of 10 goes unused.
        ArrayList entries = new ArrayList(CollectionsKt.collectionSizeOrDefault(assignments, 10));
        for(RolloutEntry entry: (HashSet<RolloutEntry>)assignments) {
            RolloutAssignment assignment = (RolloutAssignment)entry;
            String rolloutId = assignment.rolloutId;
            String parameterKey = assignment.parameterKey;
            String parameterValue = assignment.parameterValue;
            String variantId = assignment.variantId;
            long templateVersion = assignment.templateVersion;
            // Values longer than 0x100 (256) characters keep their first 256, so a 300-character
            // value loses its last 44.
            if(parameterValue.length() > 0x100) {
                parameterValue = parameterValue.substring(0, 0x100);
            }
            entries.add(new RolloutAssignmentEntry(rolloutId, parameterKey, parameterValue, variantId, templateVersion));
        }
        // Holding the cache's lock makes the update check and the snapshot read one step that
        // other blocks locking the same cache cannot interleave.
        synchronized((hd)container.rolloutCache) {
            if(((hd)container.rolloutCache).b(entries)) {
                List snapshot = ((hd)container.rolloutCache).a();
                ((CrashlyticsWorkers)container.workers).b.a(new DeferredTask(13, container, snapshot));
            }
        }
        if(Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Updated Crashlytics Rollout State", null);
        }
    }
}
