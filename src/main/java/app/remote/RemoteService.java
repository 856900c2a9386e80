/*
 * Remote proxy fixed to the IRemoteService interface descriptor.
 */
package app.remote;

import android.os.IBinder;

public class RemoteService extends RemoteProxy {
    public RemoteService(IBinder remote) {
        super(remote, "app.remote.IRemoteService");
    }
}
