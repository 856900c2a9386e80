// Stand-in for Google Play services' games Recall service (IRecallService): grants a Recall session to each request.
package com.google.android.gms.games.internal.recall;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.games.ParcelUtils;
import app.games.RecallAccessData;

import com.google.android.gms.common.api.Status;

public final class RecallService extends Binder {
    // A game without Recall set up is refused.
    public boolean configured = true;
    public int requests;
    public String lastSessionId;

    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface("com.google.android.gms.games.internal.recall.IRecallService");
        IBinder callbacks = data.readStrongBinder();
        requests++;
        Parcel answer = Parcel.obtain();
        answer.writeInterfaceToken("com.google.android.gms.games.internal.recall.IRecallCallbacks");
        if (configured) {
            RecallAccessData access = new RecallAccessData();
            access.sessionId = lastSessionId = "recall-" + requests;
            ParcelUtils.writeParcelable(answer, access);
        } else {
            ParcelUtils.writeParcelable(answer, new Status(7, "Recall is not set up for this game"));
        }
        reply.writeNoException();
        callbacks.transact(configured ? 2 : 3, answer, null, 0);
        answer.recycle();
        return true;
    }
}
