/*
 * Binder proxy for the UWB service interface, with no calls of its own.
 */
package nearby;

import android.os.IBinder;

import app.support.ServiceProxy;

public class UwbServiceProxy extends ServiceProxy {
    public UwbServiceProxy(IBinder remote) {
        super(remote, "nearby.IUwbService", 0);
    }
}
