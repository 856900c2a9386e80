/*
 * Each public call builds one request parcel and sends it without waiting for a reply; the
 * transaction code picks the operation: 2002 connect, 2003 register, 2004 start discovery. request
 * writes the result binder, the listener binder and the strings in positional order, and send
 * passes the parcel to a NearbyServiceProxy. Results come back later through ResultListenerStub
 * and TaskResultListener, not as return values.
 */
package nearby;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.internal.g;
import com.google.android.gms.nearby.connection.DiscoveryOptions;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

// Nearby Connections client; the base holds the bound binder. Each request carries a result
// binder for its task and a binder for the app's listener, kept in listeners while registered.
public class NearbyClient extends g {
    /**
     * A concurrent set, so requests on several threads can add to it without a lock.
     */
    public final Set listeners = ConcurrentHashMap.newKeySet();

    @Override
    public Object getService() {
        // Returns a new proxy on every call, so request and send each work through a separate
        // proxy object.
        return new NearbyServiceProxy((IBinder) super.getService());
    }

    public void register(TaskResultListener result, String endpointId, ListenerHolder listener) {
        send(2003, request(result, listener, endpointId));
    }

    public void connect(TaskResultListener result, String endpointId, String name, ListenerHolder listener) {
        send(2002, request(result, listener, endpointId, name));
    }

    public void startDiscovery(TaskResultListener result, String serviceId, ListenerHolder listener, DiscoveryOptions options) {
        Parcel parcel = request(result, listener, serviceId);
        // Discovery adds one int after the strings: 1 or 0 from options.zzE().
        parcel.writeInt(options.zzE() ? 1 : 0);
        send(2004, parcel);
    }

    /**
     * Builds the payload as result binder, listener binder, then each string in the order given;
     * the service reads by position, so this order must not change.
     */
    private Parcel request(TaskResultListener result, ListenerHolder listener, String... values) {
        ListenerWrapper wrapper = new ListenerWrapper(listener);
        // The wrapper is added before the parcel is sent, so it is already held when the service
        // may call it back.
        listeners.add(wrapper);
        Parcel parcel = ((NearbyServiceProxy) getService()).obtainParcel();
        parcel.writeStrongBinder(new ResultListenerStub(result));
        parcel.writeStrongBinder(wrapper);
        for (String value : values) {
            parcel.writeString(value);
        }
        return parcel;
    }

    /**
     * Sends the finished parcel with the given code; the outcome comes back later through the
     * result binder written into it.
     */
    private void send(int code, Parcel parcel) {
        ((NearbyServiceProxy) getService()).transactNoReply(code, parcel);
    }
}
