/*
 * Factory through which the GoogleApi creates GamesConnectClient instances. It passes the context,
 * looper, settings, account options and connection callbacks through unchanged.
 */
package app.games;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

public final class GamesConnectClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, com.google.android.gms.common.internal.i_2 settings, Object options, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        // Options must be AccountOptions; any other type throws ClassCastException here, while
        // null passes through to the client.
        AccountOptions accountOptions = (AccountOptions) options;
        // Each call builds a new client, and no instance is reused.
        return new GamesConnectClient(context, looper, settings, accountOptions, connectionCallbacks, onConnectionFailedListener);
    }
}
