// Stand-in for Google Mobile Ads SDK internals: native ad image.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;
import com.google.android.gms.dynamic.IObjectWrapper;

public interface vo {
    IObjectWrapper zzg() throws RemoteException;
}
