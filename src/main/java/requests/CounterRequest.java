/*
 * Builds a Games API write task that sends one counter update to the games service as a binder
 * transaction. The kind given at construction picks the transaction code and the method key. Event
 * increments are sent one-way and complete the task at once, while the other kinds pass a result
 * binder holding the task source, followed by the id, value, session binder and session bundle, so
 * the task is not finished here.
 */
package requests;

import android.os.IBinder;
import android.os.Parcel;
import app.games.GameServiceProxy;
import app.games.GamesApiCall;
import app.games.ParcelUtils;
import app.support.ServiceProxy;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.games.GamesStatusUtils;
import com.google.android.gms.internal.ads.z2_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import gamesclient.GamesClient;
import gamesclient.TaskResultBinder;

// Kind 2 increments an achievement, 3 sets its steps, 6 increments an event.
public final class CounterRequest implements GamesApiCall {
    private final String id;
    private final int value;
    private final int kind;

    public CounterRequest(String id, int value, int kind) {
        this.id = id;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Task execute(GoogleApi api) {
        // Method key by kind: 6 gives 6729, 3 gives 6697, any other kind, such as 2, gives 6696.
        return api.doWrite(TaskApiCall.builder().run((client, completion) -> {
            TaskCompletionSource source = (TaskCompletionSource) completion;
            GamesClient games = (GamesClient) client;
            try {
                // getService can throw SecurityException, which the catch below hands to
                // GamesStatusUtils together with the task source.
                ServiceProxy service = (GameServiceProxy) games.getService();
                Parcel parcel = service.obtainParcel();
                if (kind == 6) {
                    // Event increments get no callback: the task ends once the parcel is sent.
                    parcel.writeString(id);
                    parcel.writeInt(value);
                    service.transactNoReply(12017, parcel);
                    source.setResult(null);
                    return;
                }
                z2_2 info = games.session.info;
                // Unlike the event path, the source is not completed here; it travels inside the
                // binder that opens the parcel.
                parcel.writeStrongBinder(new TaskResultBinder(source, 5));
                parcel.writeString(id);
                parcel.writeInt(value);
                parcel.writeStrongBinder((IBinder) info.g);
                ParcelUtils.writeBundle(parcel, info.a());
                // Kind 3 uses 5026; any other kind that reaches here, such as 2, uses 5025. The
                // write order above is the parcel layout, so it must not be reordered.
                service.transactNoReply(kind == 3 ? 5026 : 5025, parcel);
            } catch (SecurityException e) {
                GamesStatusUtils.zza(source, e);
            }
        }).setMethodKey(kind == 6 ? 6729 : kind == 3 ? 6697 : 6696).build());
    }
}
