/*
 * Proxy over the remote binder, using the IRemoteService descriptor set by RemoteService.
 */
package app.remote;

import android.os.IBinder;

public class ListenerService extends RemoteService {
    public ListenerService(IBinder remote) {
        super(remote);
    }
}
