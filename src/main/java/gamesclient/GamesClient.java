/*
 * A games service client. Once the binding connects, it registers a callbacks binder with the
 * service. Each request writes its own result binder and arguments into a parcel and sends it
 * one-way. Resumed activities push their window token into session, and ensureReady supplies a
 * placeholder Binder when no token has arrived.
 */
package gamesclient;

import android.content.Context;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import app.games.GameServiceProxy;
import app.games.GamesCallbacks;
import app.games.GamesClientConfig;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.g;
import com.google.android.gms.common.internal.i_2;
import com.google.android.gms.games.GamesStatusUtils;
import com.google.android.gms.games.PlayerEntity;
import com.google.android.gms.games.zzi;
import com.google.android.gms.internal.ads.z2_2;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * The games GmsClient. The base holds the bound binder; getService() wraps it in the games service
 * proxy. Calls lock on the client itself to guard currentPlayer.
 */
public class GamesClient extends g {
    public final Session session = new Session();
    // Popups are anchored to the window of the activity last brought to the foreground.
    public final ActivityListener activityListener = activity -> {
        IBinder token = activity.getWindow().getDecorView().getWindowToken();
        if (token != null) {
            session.info.g = token;
        }
    };
    public PlayerEntity currentPlayer;

    public GamesClient(Context context, Looper looper, i_2 settings, zzi options, ConnectionCallbacks callbacks, OnConnectionFailedListener listener) {
    }

    // Once bound, the client hands the service its IGamesClient binder, which the service asks
    // for the client's config (code 1001).
    public synchronized void connect(Context context, IBinder service) {
        // This must run first, because getService reads the binder that the base stores on
        // connect. Transaction 5001 carries only the callbacks binder and expects no reply.
        super.connect(context, service);
        GameServiceProxy proxy = (GameServiceProxy) getService();
        Parcel parcel = proxy.obtainParcel();
        parcel.writeStrongBinder(new GamesCallbacks(new GamesClientConfig()));
        proxy.transactNoReply(5001, parcel);
    }

    public Object getService() {
        // Each call creates a new proxy over the binder the base returns; requestData fetches one
        // and uses it for both the parcel and the transaction.
        return new GameServiceProxy((IBinder) super.getService(), "com.google.android.gms.games.internal.IGamesService", 0);
    }

    public void checkConnected() {
        // The base throws IllegalStateException while no service is bound.
        super.getService();
    }

    // Read path of GamesRemoteCall (key 6715): transaction 12003, answered through the callback binder.
    public void requestData(TaskCompletionSource source, String name, int count, boolean forceReload, boolean flag) {
        try {
            GameServiceProxy service = (GameServiceProxy) getService();
            Parcel parcel = service.obtainParcel();
            // The parcel order is the callback binder, name, count, then the two booleans as ints.
            // Example: forceReload true and flag false write 1 then 0. Kind 0 falls to
            // TaskResultBinder's default branch, so the task receives a DataHolder.
            parcel.writeStrongBinder(new TaskResultBinder(source, 0));
            parcel.writeString(name);
            parcel.writeInt(count);
            parcel.writeInt(forceReload ? 1 : 0);
            parcel.writeInt(flag ? 1 : 0);
            service.transactNoReply(12003, parcel);
        } catch (SecurityException e) {
            // A SecurityException is not thrown to the caller; it goes, together with the task
            // source, to GamesStatusUtils.zza.
            GamesStatusUtils.zza(source, e);
        }
    }

    public static final class Session {
        public z2_2 info = new z2_2();

        // Without a foreground window the service still needs a session token to tie calls together.
        public void ensureReady() {
            // A token already set by activityListener is kept; only an empty slot gets a new
            // Binder, so repeated calls reuse that one.
            if (info.g == null) {
                info.g = new Binder();
            }
        }
    }
}
