// Stand-in for the Play Games submit-score call (obfuscated).
package com.google.android.gms.internal.ads;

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

public final class l21 implements GamesApiCall, RemoteCall {
    private final String id;
    private final long score;

    public l21(String id, long score) {
        this.id = id;
        this.score = score;
    }

    public Task execute(GoogleApi api) {
        return api.doWrite(TaskApiCall.builder().run(this).setMethodKey(6700).build());
    }

    public void accept(Object client, Object completion) {
        TaskCompletionSource source = (TaskCompletionSource) completion;
        try {
            GameServiceProxy service = (GameServiceProxy) ((GamesClient) client).getService();
            Parcel parcel = service.obtainParcel();
            parcel.writeStrongBinder(new TaskResultBinder(source, 4));
            parcel.writeString(id);
            parcel.writeLong(score);
            // Same layout as the tagged submission (SubmitScoreCall), with no tag.
            parcel.writeString(null);
            service.transactNoReply(5031, parcel);
        } catch (SecurityException e) {
            GamesStatusUtils.zza(source, e);
        }
    }
}
