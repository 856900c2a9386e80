// Stand-in for Google Play services' games sign-in service (IGamesConnectService): answers each sign-in step with a run token it makes.
package com.google.android.gms.games.internal.connect;

import android.app.PendingIntent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.games.GameRunToken;
import app.games.ParcelUtils;
import app.games.SignInStepResult;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;

import java.util.List;

public final class GamesConnectService extends Binder {
    // The sign-in screen while the player is signed out; null once signed in.
    public PendingIntent signIn;
    public SignInStepResult lastStep;
    public String lastToken;
    // The features the last resolution write (key 6748) asked for; null after a plain connect.
    public List<Feature> features;
    private int issued;

    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface("com.google.android.gms.games.internal.connect.IGamesConnectService");
        IBinder callbacks = data.readStrongBinder();
        lastStep = (SignInStepResult) ParcelUtils.readParcelable(data, SignInStepResult.CREATOR);
        features = data.dataAvail() > 0 ? data.createTypedArrayList(Feature.CREATOR) : null;
        Parcel answer = Parcel.obtain();
        answer.writeInterfaceToken("com.google.android.gms.games.internal.connect.IGamesConnectCallbacks");
        if (signIn != null) {
            ParcelUtils.writeParcelable(answer, new Status(4, "Sign-in required", signIn));
            ParcelUtils.writeParcelable(answer, null);
        } else {
            lastToken = "run-" + lastStep.signInType + "-" + ++issued;
            ParcelUtils.writeParcelable(answer, Status.RESULT_SUCCESS);
            ParcelUtils.writeParcelable(answer, new GameRunToken(lastToken));
        }
        reply.writeNoException();
        callbacks.transact(2, answer, null, 0);
        answer.recycle();
        return true;
    }
}
