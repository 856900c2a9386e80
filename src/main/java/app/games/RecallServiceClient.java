/*
 * Client for the Recall service. Each getService call wraps the base class's bound binder in a new
 * ServiceProxy named for the IRecallService interface.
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

// Client of the Recall service; a GmsClient so GoogleApi binds it and Recall calls reach the service.
public class RecallServiceClient extends g {
    public RecallServiceClient(Context context, Looper looper, int version, i_2 settings, ConnectionCallbacks callbacks, OnConnectionFailedListener listener) {
    }

    public Object getService() {
        // A new proxy is made on every call over the same binder, and code 0 is passed through to
        // ServiceProxy.
        return new ServiceProxy((IBinder) super.getService(), "com.google.android.gms.games.internal.recall.IRecallService", 0);
    }
}
