/*
 * Packs several unrelated operations into one class whose int kind, fixed at construction, picks
 * the branch each method takes. For the call kinds, execute wraps another constant as a
 * TaskApiCall with a method key and submits it through GoogleApi.doRead. That constant's accept
 * then runs on the connected GamesClient, sends a transaction to its service, reads the reply
 * parcel and completes the TaskCompletionSource. Kind 3 chains to kind 0, 4 to 2, 5 to 6, and any
 * other kind to 7. currentTime picks a clock, get reads a measurement flag, and b supplies view
 * models.
 */
package app.games;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.text.format.DateUtils;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.PlayerBuffer;
import com.google.android.gms.games.PlayerEntity;
import com.google.android.gms.internal.measurement.a3_2;
import com.google.android.gms.internal.measurement.b3_2;
import com.google.android.gms.internal.measurement.e3_2;
import com.google.android.gms.internal.measurement.g3_2;
import com.google.android.gms.internal.measurement.h3_2;
import com.google.android.gms.internal.measurement.i3_2;
import com.google.android.gms.internal.measurement.j3_2;
import com.google.android.gms.internal.measurement.k3_2;
import com.google.android.gms.internal.measurement.l3_2;
import com.google.android.gms.internal.measurement.m3_2;
import com.google.android.gms.internal.measurement.r3_2;
import com.google.android.gms.internal.measurement.s3_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.support.ServiceProxy;
import gamesclient.GamesClient;
import measurement.FlagSource;
import measurement.ValueLookup;
import viewmodel.DefaultViewModel;

/**
 * Operations selected by kind: remote calls and API calls to the games service,
 * a clock, and measurement flag lookups.
 */
public final class GamesTaskOperation implements
        RemoteCall,
        GamesApiCall,
        androidx.lifecycle.u0_2,
        FlagSource,
        ValueLookup {

    /**
     * Every constant differs only in kind. Which method gives a meaningful result depends on that
     * kind.
     */
    public static final GamesTaskOperation ALL_LEADERBOARDS_INTENT = new GamesTaskOperation(0);
    public static final GamesTaskOperation CURRENT_PLAYER = new GamesTaskOperation(1);
    public static final GamesTaskOperation PLAYER_ID = new GamesTaskOperation(2);
    public static final GamesTaskOperation LOAD_ALL_LEADERBOARDS_INTENT = new GamesTaskOperation(3);
    public static final GamesTaskOperation LOAD_PLAYER_ID = new GamesTaskOperation(4);
    public static final GamesTaskOperation LOAD_MAX_DATA_SIZE = new GamesTaskOperation(5);
    public static final GamesTaskOperation MAX_DATA_SIZE = new GamesTaskOperation(6);
    public static final GamesTaskOperation MAX_COVER_IMAGE_SIZE = new GamesTaskOperation(7);
    public static final GamesTaskOperation LOAD_MAX_COVER_IMAGE_SIZE = new GamesTaskOperation(8);
    /**
     * Kind 15 has no case of its own in get, so it reads the same flag as kind 29.
     */
    public static final GamesTaskOperation FLAG_MAX_CONVERSIONS_PER_DAY = new GamesTaskOperation(15);
    public static final GamesTaskOperation FIRST_BOOLEAN_FLAG = new GamesTaskOperation(16);
    public static final GamesTaskOperation SECOND_BOOLEAN_FLAG = new GamesTaskOperation(17);
    public static final GamesTaskOperation THIRD_BOOLEAN_FLAG = new GamesTaskOperation(18);
    public static final GamesTaskOperation FOURTH_BOOLEAN_FLAG = new GamesTaskOperation(19);
    public static final GamesTaskOperation FIFTH_BOOLEAN_FLAG = new GamesTaskOperation(20);
    public static final GamesTaskOperation FLAG_AD_ID_CACHE_TIME = new GamesTaskOperation(21);
    public static final GamesTaskOperation FLAG_CAMPAIGN_PARAMS = new GamesTaskOperation(22);
    public static final GamesTaskOperation FLAG_EVENTS_CACHED_IN_NO_DATA_MODE = new GamesTaskOperation(23);
    public static final GamesTaskOperation FIRST_STRING_FLAG = new GamesTaskOperation(24);
    public static final GamesTaskOperation SECOND_STRING_FLAG = new GamesTaskOperation(25);
    public static final GamesTaskOperation THIRD_STRING_FLAG = new GamesTaskOperation(26);
    public static final GamesTaskOperation FLAG_MAX_ERROR_EVENTS_PER_DAY = new GamesTaskOperation(27);
    public static final GamesTaskOperation FLAG_MAX_PUBLIC_EVENTS_PER_DAY = new GamesTaskOperation(28);
    public static final GamesTaskOperation FLAG_MAX_CONVERSIONS_FALLBACK = new GamesTaskOperation(29);
    
    /**
     * No constant shown here uses kind 9, so currentTime's monotonic branch is reached only
     * through new GamesTaskOperation(9).
     */
    public final int kind;

    public GamesTaskOperation(int kind) {
        this.kind = kind;
    }

    public static final boolean isMainThread() {
        // Looper.myLooper() is null on a thread that has no looper, so such threads get false.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    @Override
    public Task execute(GoogleApi api) {

        // Kinds 3, 4 and 5 run another constant's remote call. Every other kind, including 8, runs
        // MAX_COVER_IMAGE_SIZE.
        switch (this.kind) {
            case 3:
                // Kind 3 runs the kind-0 remote call, which yields the all-leaderboards Intent.
                return api.doRead(TaskApiCall.builder().run(ALL_LEADERBOARDS_INTENT).setMethodKey(6714).build());
            case 4:
                // PLAYER_ID's accept sends transaction 5012, so this task resolves with the player
                // ID String.
                return api.doRead(TaskApiCall.builder().run(PLAYER_ID).setMethodKey(6709).build());
            case 5:
                // MAX_DATA_SIZE has kind 6, which accept maps to transaction 12036, so this task
                // resolves with an Integer.
                return api.doRead(TaskApiCall.builder().run(MAX_DATA_SIZE).setMethodKey(6718).build());
            default:
                // MAX_COVER_IMAGE_SIZE has kind 7, which has no case in accept and so takes the
                // 12035 branch. Kinds 0, 1, 2 and 6 land here as well when execute is called on
                // them.
                return api.doRead(TaskApiCall.builder().run(MAX_COVER_IMAGE_SIZE).setMethodKey(6717).build());
        }
    }

    @Override
    public void accept(Object client, Object completion) {
        // Kinds 0, 1, 2 and 6 are handled explicitly. Every other kind falls to the 12035
        // transaction, which yields an int.
        TaskCompletionSource source = (TaskCompletionSource) completion;
        switch (this.kind) {

            case 0: {
                // The cast fails with ClassCastException unless the client is a GamesClient whose
                // service is a GameServiceProxy; every branch below relies on this.
                ServiceProxy service = (GameServiceProxy) ((GamesClient) client).getService();
                // The request is an empty parcel taken from the service; only the transaction code
                // tells the calls apart.
                Parcel parcel = service.transact(9010, service.obtainParcel());
                Intent intent = (Intent) ParcelUtils.readParcelable(parcel, Intent.CREATOR);
                // The reply parcel is recycled right after the Intent is read out of it, so
                // nothing may touch it after this line.
                parcel.recycle();
                source.setResult(intent);
                return;
            }
            case 1: {
                GamesClient gamesClient = (GamesClient) client;
                // The connection is checked before locking, so a disconnected client fails here
                // and the lookup is never attempted.
                gamesClient.checkConnected();
                // Locking the client means concurrent callers make at most one 5013 transaction
                // between them; later callers reuse the cached currentPlayer.
                synchronized (gamesClient) {
                    if (gamesClient.currentPlayer == null) {
                        ServiceProxy service = (GameServiceProxy) gamesClient.getService();
                        Parcel parcel = service.transact(5013, service.obtainParcel());
                        DataHolder dataHolder = (DataHolder) ParcelUtils.readParcelable(parcel, DataHolder.CREATOR);
                        parcel.recycle();
                        PlayerBuffer buffer = new PlayerBuffer(dataHolder);
                        try {
                            // An empty buffer leaves currentPlayer null. The task then resolves
                            // with null, and the next call tries the transaction again.
                            if (buffer.getCount() > 0) {
                                Player player = buffer.get(0);
                                // A PlayerEntity is built from the buffer's row so that the cached
                                // player does not depend on the buffer released below.
                                gamesClient.currentPlayer = new PlayerEntity(player);
                            }
                            buffer.release();
                        } catch (Throwable th) {
                            // Both paths release the buffer; the failure path rethrows the
                            // original Throwable after releasing.
                            buffer.release();
                            throw th;
                        }
                    }
                }
                // The result is read outside the lock, and it can be null when the service
                // returned no rows.
                source.setResult(gamesClient.currentPlayer);
                return;
            }
            case 2: {
                ServiceProxy service = (GameServiceProxy) ((GamesClient) client).getService();
                Parcel parcel = service.transact(5012, service.obtainParcel());
                String playerId = parcel.readString();
                parcel.recycle();
                source.setResult(playerId);
                return;
            }
            case 6: {
                ServiceProxy service = (GameServiceProxy) ((GamesClient) client).getService();
                Parcel parcel = service.transact(12036, service.obtainParcel());
                int value = parcel.readInt();
                parcel.recycle();
                source.setResult(value);
                return;
            }
            default: {
                ServiceProxy service = (GameServiceProxy) ((GamesClient) client).getService();
                Parcel parcel = service.transact(12035, service.obtainParcel());
                int value = parcel.readInt();
                parcel.recycle();
                source.setResult(value);
                return;
            }
        }
    }

    @Override
    public androidx.lifecycle.r0_2 b(Class cls) {
        // The requested class is ignored; each call returns a new DefaultViewModel.
        return new DefaultViewModel();
    }

    public long currentTime() {
        // Kind 9 is not among the declared constants, so every declared constant gets wall-clock
        // time here.
        switch (this.kind) {
            // Only kind 9 uses time since boot, which is monotonic. Every other kind returns
            // wall-clock milliseconds, which jump when the device clock is changed.
            case 9:
                return SystemClock.elapsedRealtime();
            default:
                return System.currentTimeMillis();
        }
    }

    @Override
    public Object get() {
        // Kinds 16-20 return Booleans, 21 a Long, and 22-26 Strings. Kinds 27, 28 and every other
        // unlisted kind return an int.
        switch (this.kind) {
            case 16: {
                g3_2 holder = (g3_2) e3_2.b.a.a;
                boolean value = (Boolean) g3_2.a.get();
                return new Boolean(value);
            }
            case 17: {
                g3_2 holder = (g3_2) e3_2.b.a.a;
                boolean value = (Boolean) g3_2.b.get();
                return new Boolean(value);
            }
            case 18: {
                i3_2 holder = (i3_2) h3_2.b.a.a;
                boolean value = (Boolean) i3_2.a.get();
                return new Boolean(value);
            }
            case 19: {
                m3_2 holder = (m3_2) l3_2.b.a.a;
                boolean value = (Boolean) m3_2.a.get();
                return new Boolean(value);
            }
            case 20: {
                s3_2 holder = (s3_2) r3_2.b.a.a;
                boolean value = (Boolean) s3_2.a.get();
                return new Boolean(value);
            }
            case 21: {
                a3_2.b.get();
                // The long flag value is returned boxed as a Long, without narrowing.
                return (Long) b3_2.a.f(1, DateUtils.HOUR_IN_MILLIS, "measurement.app_uninstalled_additional_ad_id_cache_time").get();
            }
            case 22: {
                a3_2.b.get();
                return (String) b3_2.a.h(4, "measurement.gbraid_campaign.campaign_params_triggering_info_update",
                        "gclid,gbraid,gad_campaignid").get();
            }
            case 23: {
                a3_2.b.get();
                return (String) b3_2.a.h(14, "measurement.edpb.events_cached_in_no_data_mode", "_f,_v,_cmp").get();
            }
            case 24: {
                k3_2 holder = (k3_2) j3_2.b.a.a;
                // Kinds 24, 25 and 26 read three different fields of the same k3_2 holder.
                return (String) k3_2.a.get();
            }
            case 25: {
                k3_2 holder = (k3_2) j3_2.b.a.a;
                return (String) k3_2.b.get();
            }
            case 26: {
                k3_2 holder = (k3_2) j3_2.b.a.a;
                return (String) k3_2.c.get();
            }
            case 27: {
                a3_2.b.get();
                // The long flag is narrowed to int, which keeps only the low 32 bits. A value of
                // 1000 stays 1000, but anything above Integer.MAX_VALUE would wrap to a different
                // number.
                return (int) ((Long) b3_2.a.f(69, 1000L, "measurement.upload.max_error_events_per_day").get())
                        .longValue();
            }
            case 28: {
                a3_2.b.get();
                return (int) ((Long) b3_2.a.f(72, 50000L, "measurement.upload.max_public_events_per_day").get())
                        .longValue();
            }
            // Serves kind 29, and also 15 and any other kind without its own case.
            default: {
                a3_2.b.get();
                // Kinds 15 and 29, and any kind not listed above, including 0 to 8, get this
                // conversions value as an int.
                return (int) ((Long) b3_2.a.f(68, 10000L, "measurement.upload.max_conversions_per_day").get())
                        .longValue();
            }
        }
    }

    @Override
    public String lookup(String key, String defaultValue) {
        // Every key and default gives null; defaultValue is ignored.
        return null;
    }
}
