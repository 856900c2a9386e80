/*
 * Wraps the bound binder in a new ListenerService on every getService call.
 */
package app.remote;

import android.os.IBinder;

import com.google.android.gms.common.internal.g;

// The base holds the service's bound binder; each call gets a proxy over it, made under the
// service's listener name so that a ListenerClient's calls see it under both names.
public class RemoteClient extends g {
    @Override
    public Object getService() {
        return new ListenerService((IBinder) super.getService());
    }
}
