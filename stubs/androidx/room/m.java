// Stand-in for the Play Games call that loads one leaderboard's metadata by id.
package androidx.room;

import android.os.Parcel;
import app.games.GameServiceProxy;
import app.games.GamesApiCall;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.games.GamesStatusUtils;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import gamesclient.GamesClient;
import gamesclient.TaskResultBinder;

public final class m implements GamesApiCall, RemoteCall {
    public final Object b;
    public final Object c;
    // Kind 5 loads one leaderboard's metadata (b id, c force-reload flag); the games sign-in resolution
    // (kind 0) only carries its connect API and step in b and c.
    public m(int kind, Object b, Object c) {
        this.b = b;
        this.c = c;
    }

    @Override
    public Task execute(GoogleApi api) {
        return api.doRead(TaskApiCall.builder().run(this).setMethodKey(6703).build());
    }

    // Kind 5: parcel [leaderboard-metadata callback binder, id, force-reload flag] to tx 6504.
    @Override
    public void accept(Object client, Object result) {
        TaskCompletionSource source = (TaskCompletionSource) result;
        try {
            GameServiceProxy service = (GameServiceProxy) ((GamesClient) client).getService();
            Parcel parcel = service.obtainParcel();
            parcel.writeStrongBinder(new TaskResultBinder(source, 13));
            parcel.writeString((String) b);
            parcel.writeInt((Boolean) c ? 1 : 0);
            service.transact(6504, parcel);
        } catch (SecurityException e) {
            GamesStatusUtils.zza(source, e);
        }
    }
}
