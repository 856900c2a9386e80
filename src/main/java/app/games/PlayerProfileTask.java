/*
 * Fetches the profile Intent for one Player. execute submits a new PlayerProfileTask for the same
 * player through doRead, with method key 6713. Its accept then writes a PlayerEntity built from
 * the player into the request parcel, sends transaction 15503 to the GamesClient's service, and
 * reads the reply Intent. It sets the Intent's extras class loader and completes the
 * TaskCompletionSource with it.
 */
package app.games;

import android.content.Intent;
import android.os.Parcel;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.PlayerEntity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.support.ServiceProxy;
import gamesclient.GamesClient;

/**
 * Loads the profile intent for a given player.
 */
public final class PlayerProfileTask implements RemoteCall, GamesApiCall {
    public final Player player;

    public PlayerProfileTask(Player player) {
        this.player = player;
    }

    @Override
    public Task execute(GoogleApi api) {
        // The remote call is a new instance holding the same player, not this object.
        return api.doRead(TaskApiCall.builder()
                .run(new PlayerProfileTask(player))
                .setMethodKey(6713)
                .build());
    }

    @Override
    public void accept(Object client, Object completion) {
        TaskCompletionSource source = (TaskCompletionSource) completion;
        com.google.android.gms.common.internal.g gmsClient = (GamesClient) client;
        // The Player is converted to a PlayerEntity so that a concrete parcelable object can be
        // written into the request.
        PlayerEntity entity = new PlayerEntity(player);
        ServiceProxy service = (GameServiceProxy) gmsClient.getService();
        Parcel request = service.obtainParcel();
        ParcelUtils.writeParcelable(request, entity);
        Parcel parcel = service.transact(15503, request);
        Intent intent = (Intent) ParcelUtils.readParcelable(parcel, Intent.CREATOR);
        // The reply is recycled once the Intent has been read, before the Intent itself is used.
        parcel.recycle();
        // Using PlayerEntity's class loader lets player data stored in the Intent's extras be
        // unparceled when they are read later.
        intent.setExtrasClassLoader(PlayerEntity.class.getClassLoader());
        source.setResult(intent);
    }
}
