package app.games;

import android.os.IBinder;

import app.support.ServiceProxy;

/**
 * Adds nothing to ServiceProxy; the binder, descriptor and code pass straight through.
 */
public final class GameServiceProxy extends ServiceProxy {
    public GameServiceProxy(IBinder remote, String descriptor, int code) {
        super(remote, descriptor, code);
    }
}
