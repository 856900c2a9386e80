// Stand-in for an obfuscated Play services class: the sign-in resolution write (key 6748) and the ads dynamite clearcut holder.
package com.google.android.gms.internal.ads;

import android.os.Parcel;

import app.games.GamesCallbacks;
import app.games.GamesConnectApi;
import app.games.ParcelUtils;
import app.games.SignInStepResult;
import app.support.ServiceProxy;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.g;
import com.google.android.gms.games.GamesStatusUtils;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;

public final class tf implements RemoteCall {
    public boolean a;
    public Object b;
    private final Object step;
    private final List features;

    public tf(Object api, Object step, List features) {
        this.b = api;
        this.step = step;
        this.features = features;
    }

    // Once resolved, the connect call is sent again for the same step, with the features asked for.
    public void accept(Object client, Object completion) {
        TaskCompletionSource source = (TaskCompletionSource) completion;
        try {
            ServiceProxy service = (ServiceProxy) ((g) client).getService();
            Parcel parcel = service.obtainParcel();
            parcel.writeStrongBinder(new GamesCallbacks((GamesConnectApi) b, source));
            ParcelUtils.writeParcelable(parcel, (SignInStepResult) step);
            parcel.writeTypedList(features);
            service.transactNoReply(1, parcel);
        } catch (SecurityException e) {
            GamesStatusUtils.zza(source, e);
        }
    }
}
