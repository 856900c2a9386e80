// Stand-in for Google Play services' measurement service: keeps the upload status reported for each row and the trigger URIs it is given.
package com.google.android.gms.measurement.api;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.ServiceHost;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MeasurementService extends ServiceHost {
    // row id -> upload status
    public final Map<Long, Integer> uploadStatus = new HashMap<>();
    // {uri, source, timestamp} of each trigger URI, in the order given
    private final List<Object[]> triggerUris = new ArrayList<>();

    public MeasurementService() {
        super("measurement.IMeasurementService");
    }

    public synchronized void addTriggerUri(String uri, int source, long timestamp) {
        triggerUris.add(new Object[] {uri, source, timestamp});
    }

    // Transaction 2 answers in the reply: the count, then uri, source and timestamp of each trigger URI.
    @Override
    protected synchronized boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 2) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface("measurement.IMeasurementService");
        reply.writeNoException();
        reply.writeInt(triggerUris.size());
        for (Object[] trigger : triggerUris) {
            reply.writeString((String) trigger[0]);
            reply.writeInt((Integer) trigger[1]);
            reply.writeLong((Long) trigger[2]);
        }
        return true;
    }

    @Override
    protected void serve(int code, Parcel data) {
        data.readInt();
        int status = data.readInt();
        uploadStatus.put(data.readLong(), status);
    }
}
