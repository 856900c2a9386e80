/*
 * Defines the Api entry for these remote calls. Its builder ignores context, looper, settings,
 * options and listeners, and returns a new ListenerClient on every build. The ClientKey is made
 * once with the Api, so lookups must use this same instance.
 */
package app.remote;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.i_2;

public final class ClientApis {
    public static Api API = new Api("ClientApis.API", new Api.AbstractClientBuilder() {
        @Override
        public Api.Client buildClient(Context context, Looper looper, i_2 settings, Object options, ConnectionCallbacks callbacks, OnConnectionFailedListener listener) {
            return new ListenerClient();
        }
    }, new Api.ClientKey());
}
