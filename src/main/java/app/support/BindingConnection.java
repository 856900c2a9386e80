/*
 * ServiceConnection that sends a newly connected binder to the main thread inside a
 * ServiceConnectionTask. On disconnect it clears the connector's service. connector must hold a
 * ServiceConnector by the time a disconnect arrives.
 */
package app.support;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import assetpacks.ServiceConnectionTask;

public class BindingConnection implements ServiceConnection {
    // The ServiceConnector this binding serves.
    public Object connector;

    public BindingConnection() {
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // The task runs on a later turn of the main loop, not inside this callback.
        new Handler(Looper.getMainLooper()).post(new ServiceConnectionTask(this, binder));
    }

    /**
     * Unlike connect, the service is cleared right away on the calling thread, without posting.
     */
    @Override
    public void onServiceDisconnected(ComponentName name) {
        ((ServiceConnector) connector).service = null;
    }
}
