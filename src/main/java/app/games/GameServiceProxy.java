package app.games;

import android.os.IBinder;

import app.support.ServiceProxy;

/**
 * Adds nothing to ServiceProxy; the binder, string and code pass straight through.
 */
public final class GameServiceProxy extends ServiceProxy {
    public GameServiceProxy(IBinder iBinder, String str, int code) {
        super(iBinder, str, code);
    }
}
