// Stand-in for an obfuscated Play services class: the sign-in resolution write (key 6748) and the ads dynamite clearcut holder.
package com.google.android.gms.internal.ads;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.firebase.crashlytics.internal.common.PendingCall;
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
        PendingCall connect = new PendingCall(b, step, 18, false);
        connect.features = features;
        connect.accept(client, completion);
    }
}
