package app.remote;

import android.os.IBinder;

public class ListenerService extends RemoteProxy {
    public ListenerService(IBinder remote) {
        super(remote, "app.remote.IRemoteService");
    }
}
