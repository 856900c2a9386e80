/*
 * Holds one games API call that fetches the achievements screen Intent. It sends transaction 9003
 * through the client's service proxy, reads an Intent from the reply and completes the task with
 * it.
 */
package achievements;

import android.content.Intent;
import android.os.Parcel;

import app.games.GameServiceProxy;
import app.games.GamesApiCall;
import app.games.ParcelUtils;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.TaskCompletionSource;
import gamesclient.GamesClient;

public final class AchievementCalls {
    // Read key 6692, transaction 9003: the reply carries the achievements UI Intent.
    public static final GamesApiCall GET_INTENT = api -> api.doRead(TaskApiCall.builder().run((client, source) -> {
        GameServiceProxy service = (GameServiceProxy) ((GamesClient) client).getService();
        Parcel reply = service.transact(9003, service.obtainParcel());
        Intent intent = (Intent) ParcelUtils.readParcelable(reply, Intent.CREATOR);
        // The reply is recycled only after the Intent has been read out of it.
        reply.recycle();
        ((TaskCompletionSource) source).setResult(intent);
    }).setMethodKey(6692).build());
}
