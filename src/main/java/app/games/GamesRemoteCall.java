/*
 * Games API call that, depending on kind, either packages itself into a TaskApiCall for a
 * GoogleApi or runs on the connected client. execute wraps a copy, kind 1 for a read call when
 * kind is 0 and kind 2 for a write call otherwise. accept then does that copy's work: kind 1 calls
 * GamesClient.requestData, and other kinds send a raw binder transaction with a callback binder
 * built on the task source.
 */
package app.games;

import android.os.Parcel;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.games.GamesStatusUtils;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import gamesclient.GamesClient;
import app.gamesclient.TaskCallbackBinder;
import app.support.ServiceProxy;

public final class GamesRemoteCall implements GamesApiCall, RemoteCall {
    // 0 builds and submits a read call, 1 is the read call itself, anything else the write call
    public final int kind;
    public final boolean flag;
    public final int count;
    public final String name;

    public GamesRemoteCall(String name, boolean flag, int count, int kind) {
        this.kind = kind;
        this.name = name;
        this.flag = flag;
        this.count = count;
    }

    /**
     * Sets the same fields as the other constructor with the flag and count parameters swapped;
     * execute uses one form for each of its two copies.
     */
    public GamesRemoteCall(String name, int count, boolean flag, int kind) {
        this.kind = kind;
        this.name = name;
        this.count = count;
        this.flag = flag;
    }

    @Override
    public final Task execute(GoogleApi api) {
        switch (this.kind) {
            default:
                TaskApiCall.Builder builder = TaskApiCall.builder();
                builder.run(new GamesRemoteCall(this.name, this.flag, this.count, 2));
                builder.setMethodKey(6721);
                return api.doWrite(builder.build());
            // Case 0 has no body, so it leaves the switch and builds the read call below with key
            // 6715.
            case 0:
        }
        TaskApiCall.Builder builder = TaskApiCall.builder();
        builder.run(new GamesRemoteCall(this.name, this.count, this.flag, 1));
        builder.setMethodKey(6715);
        return api.doRead(builder.build());
    }

    @Override
    public final void accept(Object client, Object source) {
        switch (this.kind) {
            default:
                TaskCompletionSource taskSource = (TaskCompletionSource) source;
                com.google.android.gms.common.internal.g gmsClient = (GamesClient) client;
                // The boolean travels in the parcel as the int 1 or 0.
                int flagValue = this.flag ? 1 : 0;
                try {
                    ServiceProxy service = (GameServiceProxy) gmsClient.getService();
                    TaskCallbackBinder callback = new TaskCallbackBinder(taskSource);
                    Parcel data = service.obtainParcel();
                    // Parcel values are read back in write order, so the callback binder, name,
                    // flag and count must keep this sequence.
                    data.writeStrongBinder(callback);
                    data.writeString(this.name);
                    data.writeInt(flagValue);
                    data.writeInt(this.count);
                    service.transact(15001, data);
                    return;
                }
                catch (SecurityException e) {
                    GamesStatusUtils.zza(taskSource, e);
                    return;
                }
            // Kind 1 leaves the switch and asks the client for data, passing false as the fourth
            // argument.
            case 1:
        }
        TaskCompletionSource taskSource = (TaskCompletionSource) source;
        GamesClient gamesClient = (GamesClient) client;
        gamesClient.requestData(taskSource, this.name, this.count, false, this.flag);
    }
}
