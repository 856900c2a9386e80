/*
 * Proxy for the Nearby Connections service that packs a SendMessageParams into transaction 2001.
 */
package nearby;

import android.os.IBinder;
import android.os.Parcel;

import app.support.ServiceProxy;

public class NearbyServiceProxy extends ServiceProxy {
    public NearbyServiceProxy(IBinder remote) {
        super(remote, "nearby.INearbyConnectionService", 0);
    }

    public void sendMessage(SendMessageParams params) {
        // Fields go in as result binder, message bytes, device id, listener binder; the service
        // reads them by position.
        Parcel parcel = obtainParcel();
        parcel.writeStrongBinder(params.resultListener);
        parcel.writeByteArray(params.message);
        parcel.writeString(params.deviceId);
        parcel.writeStrongBinder(params.listener);
        transactNoReply(2001, parcel);
    }
}
