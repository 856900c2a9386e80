// Stand-in for Google Play services' Nearby Connections service and, through endpoints, the devices in range.
package com.google.android.gms.nearby.connection;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ServiceHost;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class NearbyConnectionsService extends ServiceHost {
    // endpoint id -> {service id, endpoint name} of each device advertising in range
    public final Map<String, String[]> endpoints = new HashMap<>();
    public final Map<String, List<byte[]>> messages = new HashMap<>();
    public final Map<String, String> connections = new HashMap<>();
    public final Set<String> listening = new HashSet<>();
    public final Set<String> discovering = new HashSet<>();

    public NearbyConnectionsService() {
        super("nearby.INearbyConnectionService");
    }

    @Override
    protected void serve(int code, Parcel data) throws RemoteException {
        IBinder result = data.readStrongBinder();
        byte[] message = code == 2001 ? data.createByteArray() : null;
        IBinder listener = code == 2001 ? null : data.readStrongBinder();
        String id = data.readString();
        Status status = endpoints.containsKey(id) ? Status.RESULT_SUCCESS : new Status(8011, "endpoint unknown");
        if (code == 2004) {
            status = discovering.add(id) ? Status.RESULT_SUCCESS : new Status(8002, "already discovering");
        } else if (status.isSuccess() && code == 2001) {
            // Payloads are only stored here, not sent to any device, and need only a known
            // endpoint, not an open connection.
            messages.computeIfAbsent(id, d -> new ArrayList<>()).add(message);
        } else if (status.isSuccess() && code == 2002) {
            connections.put(id, data.readString());
        } else if (status.isSuccess()) {
            listening.add(id);
        }
        answer(result, "nearby.IStatusCallback", status);
        for (Map.Entry<String, String[]> endpoint : endpoints.entrySet()) {
            if (code == 2004 && status.isSuccess() && endpoint.getValue()[0].equals(id)) {
                Parcel found = Parcel.obtain();
                found.writeInterfaceToken("nearby.IEndpointListener");
                found.writeString(endpoint.getKey());
                found.writeString(endpoint.getValue()[1]);
                listener.transact(1, found, null, IBinder.FLAG_ONEWAY);
            }
        }
    }
}
