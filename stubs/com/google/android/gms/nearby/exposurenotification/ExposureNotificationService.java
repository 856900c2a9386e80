// Stand-in for Google Play services' Exposure Notifications service.
package com.google.android.gms.nearby.exposurenotification;

import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ServiceHost;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ExposureNotificationService extends ServiceHost {
    // token -> the key files provided under it
    public final Map<String, List<ParcelFileDescriptor>> keyFiles = new HashMap<>();

    public ExposureNotificationService() {
        super("nearby.IExposureNotificationService");
    }

    @Override
    protected void serve(int code, Parcel data) throws RemoteException {
        data.readInt();
        List<ParcelFileDescriptor> files = data.createTypedArrayList(ParcelFileDescriptor.CREATOR);
        boolean configured = data.readInt() == 1;
        IBinder supplier = data.readStrongBinder();
        IBinder callback = data.readStrongBinder();
        String token = data.readString();
        if (files == null) {
            files = new ArrayList<>();
            for (Parcel reply = pull(supplier); reply.readInt() == 1; reply = pull(supplier)) {
                files.add(ParcelFileDescriptor.CREATOR.createFromParcel(reply));
            }
        }
        // The key files are only stored, never opened or matched against keys, and the status
        // depends only on whether a configuration was sent.
        keyFiles.put(token, files);
        answer(callback, "nearby.IStatusCallback", configured ? Status.RESULT_SUCCESS : new Status(10, "missing configuration"));
    }

    private static Parcel pull(IBinder supplier) throws RemoteException {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        request.writeInterfaceToken("nearby.IDiagnosisKeyFileSupplier");
        supplier.transact(1, request, reply, 0);
        reply.readException();
        return reply;
    }
}
