// Stand-in for Google Play services' App Set ID service: one id per app, made on its first request, answered with the scope it keeps.
package com.google.android.gms.appset;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ServiceHost;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class AppSetService extends ServiceHost {
    public final Map<String, String> ids = new HashMap<>();
    // the scope the service gives its ids
    public volatile int scope = AppSetIdInfo.SCOPE_APP;
    // Off, every request fails as it does while the service can't be reached.
    public volatile boolean available = true;

    public AppSetService() {
        super("appset.IAppSetService");
    }

    @Override
    protected void serve(int code, Parcel data) throws RemoteException {
        String app = data.readString();
        if (!available) {
            answer(data.readStrongBinder(), "appset.IAppSetIdCallback", new Status(17, "App set service unavailable"));
            return;
        }
        String id = ids.computeIfAbsent(app, name -> UUID.randomUUID().toString());
        answer(data.readStrongBinder(), "appset.IAppSetIdCallback", Status.RESULT_SUCCESS, id, scope);
    }
}
