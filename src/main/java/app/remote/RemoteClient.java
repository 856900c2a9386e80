package app.remote;

import android.os.IBinder;

import com.google.android.gms.common.internal.g;

// The base holds the service's bound binder; each call gets a proxy over it.
public class RemoteClient extends g {
    @Override
    public Object getService() {
        return new RemoteService((IBinder) super.getService());
    }
}
