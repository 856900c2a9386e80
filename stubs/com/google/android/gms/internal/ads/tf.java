// Stand-in for an obfuscated Play services class: the sign-in resolution write (key 6748) and the ads dynamite clearcut holder.
package com.google.android.gms.internal.ads;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.firebase.crashlytics.internal.common.n_2;
import java.util.List;

public final class tf implements RemoteCall {
    public boolean a;
    public Object b;
    private final Object step;

    public tf(Object api, Object step, List features) {
        this.b = api;
        this.step = step;
    }

    // Once resolved, the connect call is sent again for the same step.
    public void accept(Object client, Object completion) {
        new n_2(b, step, 18, false).accept(client, completion);
    }
}
