/*
 * Carries one deferred operation whose path is fixed by kind, with its two operands in target and
 * arg, cast without checks to what that path expects. As a RemoteCall, accept either commits a
 * snapshot (kind 17) or sends a kind 18 request to the connect service, each passing a callback
 * binder that wraps the given TaskCompletionSource. then acts as a settings continuation that
 * sends a crash's reports. onFailure lengthens a trigger registrar's backoff. A kind that does not
 * match its operands ends in a ClassCastException.
 */
package com.google.firebase.crashlytics.internal.common;

import android.os.Parcel;
import android.util.Log;
import app.games.GameServiceProxy;
import app.games.GamesCallbacks;
import app.games.GamesConnectApi;
import app.games.ParcelUtils;
import app.games.SignInStepResult;
import app.measurement.TaskHost;
import app.support.ServiceProxy;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.common.internal.g;
import com.google.android.gms.common.internal.n0_2;
import com.google.android.gms.games.GamesStatusUtils;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotContents;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.games.snapshot.SnapshotMetadataChangeEntity;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import contents.SnapshotData;
import gamesclient.GamesClient;
import gamesclient.TaskResultBinder;
import measurement.TriggerRegistrar;
import measurement.TriggerUriRecord;

public final class PendingCall implements RemoteCall, SuccessContinuation {
    private final int kind;
    public Object target;
    public Object arg;
    // Kind 18 sent again after a resolution (tf): the features it asks for.
    public java.util.List features;

    /**
     * The flag argument is ignored, so both constructors build the same state.
     */
    public PendingCall(Object target, Object arg, int kind, boolean flag) {
        this(kind, target, arg);
    }

    public PendingCall(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void accept(Object client, Object completion) {
        TaskCompletionSource source = (TaskCompletionSource) completion;
        try {
            // Every kind other than 17 takes the kind 18 path below, so a wrong kind reaches the
            // GamesConnectApi and SignInStepResult casts.
            if (kind == 17) {
                commit((GamesClient) client, source);
                return;
            }
            // Kind 18: asks the connect service for a game run token; the reply comes back on the
            // connect callbacks binder.
            ServiceProxy service = (ServiceProxy) ((g) client).getService();
            Parcel parcel = service.obtainParcel();
            parcel.writeStrongBinder(new GamesCallbacks((GamesConnectApi) target, source));
            ParcelUtils.writeParcelable(parcel, (SignInStepResult) arg);
            // A null list writes nothing, not an empty-list marker, so the parcel ends right after
            // the step result.
            if (features != null) {
                parcel.writeTypedList(features);
            }
            service.transactNoReply(1, parcel);
        } catch (SecurityException e) {
            GamesStatusUtils.zza(source, e);
        }
    }

    // Writes the snapshot's contents and metadata change back and closes the contents.
    private void commit(GamesClient client, TaskCompletionSource source) {
        Snapshot snapshot = (Snapshot) target;
        SnapshotMetadataChange change = (SnapshotMetadataChange) arg;
        SnapshotContents contents = snapshot.getSnapshotContents();
        // This check runs before zza or zzb touches the contents.
        n0_2.k("Snapshot already closed", !contents.isClosed());
        BitmapTeleporter teleporter = change.zza();
        // A teleporter in the change gets the app cache directory in its f field before the change
        // is written.
        if (teleporter != null) teleporter.f = client.getContext().getCacheDir();
        // The data is read from the contents before zzb is called on them; keep this order.
        SnapshotData data = contents.zza();
        contents.zzb();
        ServiceProxy service = (GameServiceProxy) client.getService();
        Parcel parcel = service.obtainParcel();
        // Parcel order is callback binder, snapshot id, metadata change, contents data, and it
        // must match what transaction 12007 reads.
        parcel.writeStrongBinder(new TaskResultBinder(source, 0));
        parcel.writeString(snapshot.getMetadata().getSnapshotId());
        ParcelUtils.writeParcelable(parcel, (SnapshotMetadataChangeEntity) change);
        ParcelUtils.writeParcelable(parcel, data);
        service.transactNoReply(12007, parcel);
    }

    // Kind 0: the settings arrived after a fatal crash was written; the crash's session is sent.
    @Override
    public Task then(Object settings) throws Exception {
        // Null settings still complete the task, with a null result, so the continuation chain
        // goes on without sending anything.
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.");
            return Tasks.forResult(null);
        }
        // arg holds the string passed to sendReports.
        return ((FatalCrashWriter) target).controller.sendReports((String) arg);
    }

    // A trigger URI registration failed: the next attempt waits longer.
    public void onFailure(Throwable error) {
        TriggerRegistrar holder = (TriggerRegistrar) arg;
        // checkOnWorker runs before any registrar field changes.
        holder.checkOnWorker();
        holder.registering = false;
        // Doubling caps at 1024: a step of 600 becomes 1024, 1024 stays 1024, and a step of 0
        // stays 0 for good.
        holder.backoffStep = Math.min(holder.backoffStep * 2, 1024);
        TaskHost host = (TaskHost) holder.host;
        TaskHost.ensureInitialized(host.eventLog);
        host.eventLog.error.logWithArgs(((TriggerUriRecord) target).uri, error, "registerTriggerAsync failed. uri, throwable");
    }
}
