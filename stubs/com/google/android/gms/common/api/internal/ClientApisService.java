// Stand-in for the Google Play services binder service behind "ClientApis.API".
package com.google.android.gms.common.api.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

// Transaction 2009 names a listener; 7, 8 and 13 are named calls, which succeed for a named listener.
public final class ClientApisService extends ServiceHost {
    public final Set<String> names = new HashSet<>();
    public final List<String> calls = new ArrayList<>();

    public ClientApisService() {
        super("app.remote.IRemoteService");
    }

    @Override
    protected void serve(int code, Parcel data) throws RemoteException {
        data.readInt();
        if (code == 2009) {
            names.add(data.readString());
            return;
        }
        IBinder callback = data.readStrongBinder();
        String name = data.readString();
        calls.add(code + ":" + name);
        answer(callback, "app.remote.IResultCallback", names.contains(name) ? Status.RESULT_SUCCESS : new Status(13, "no listener named " + name));
    }
}
