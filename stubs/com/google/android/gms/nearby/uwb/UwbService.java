// Stand-in for Google Play services' UWB service and the device's UWB radio it drives.
package com.google.android.gms.nearby.uwb;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ServiceHost;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class UwbService extends ServiceHost {
    // session id -> the ranging session started under it
    public final Map<Integer, Session> sessions = new HashMap<>();

    public UwbService() {
        super("nearby.IUwbService");
    }

    @Override
    protected void serve(int code, Parcel data) throws RemoteException {
        data.readInt();
        int sessionId = data.readInt();
        Session session = new Session();
        session.configId = data.readInt();
        session.rangingUpdateRate = data.readInt();
        for (int i = data.readInt(); i > 0; i--) {
            session.peers.add(data.createByteArray());
        }
        session.sessionKeyInfo = data.createByteArray();
        session.complexChannel = data.readInt() == 1 ? new int[] {data.readInt(), data.readInt()} : null;
        data.readStrongBinder();
        // Nothing is ranged and no ranging results are ever reported: the session is only
        // recorded, and a repeated session id gets an error status.
        boolean started = sessions.putIfAbsent(sessionId, session) == null;
        answer(data.readStrongBinder(), "nearby.IStatusCallback", started ? Status.RESULT_SUCCESS : new Status(42002, "ranging already started"));
    }

    public static final class Session {
        public int configId;
        public int rangingUpdateRate;
        public final List<byte[]> peers = new ArrayList<>();
        public byte[] sessionKeyInfo;
        public int[] complexChannel;
    }
}
