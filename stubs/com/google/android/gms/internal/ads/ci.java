// Stand-in for Google Mobile Ads SDK internals: dynamite clearcut logger.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;
import com.google.android.gms.dynamic.IObjectWrapper;

public interface ci extends ei {
    void C1(IObjectWrapper context) throws RemoteException;
}
