// Stand-in for Google Play services' client API internals (com.google.android.gms.common.api.internal).
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

public interface RemoteCall {
    void accept(Object client, Object source) throws RemoteException;
}
