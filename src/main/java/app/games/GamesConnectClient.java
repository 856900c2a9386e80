/*
 * Exposes the connect service's binder through a ServiceProxy. getService wraps the base client's
 * binder under the IGamesConnectService descriptor, and callers such as GamesApiManager's sign-in
 * path send their transactions through that proxy.
 */
package app.games;

import android.content.Context;
import android.os.IBinder;
import android.os.Looper;

import app.support.ServiceProxy;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.g;
import com.google.android.gms.common.internal.i_2;

// Client of the games "connect" (sign-in) service; a GmsClient so GoogleApi binds it and run-token calls reach the service.
public class GamesConnectClient extends g {
    public GamesConnectClient(Context context, Looper looper, i_2 settings, AccountOptions options, ConnectionCallbacks callbacks, OnConnectionFailedListener listener) {
    }

    /**
     * Each call makes a new proxy around the binder that the base class returns.
     */
    public Object getService() {
        return new ServiceProxy((IBinder) super.getService(), "com.google.android.gms.games.internal.connect.IGamesConnectService", 0);
    }
}
