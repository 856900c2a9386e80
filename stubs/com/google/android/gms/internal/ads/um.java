// Stand-in for Google Mobile Ads SDK internals: Custom Tabs service connection.
package com.google.android.gms.internal.ads;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import java.util.concurrent.atomic.AtomicBoolean;

public class um implements ServiceConnection {
    public Context a;
    public AtomicBoolean b = new AtomicBoolean();
    public Context c;
    public pi0 d;
    public Object f;

    public void onServiceConnected(ComponentName name, IBinder service) {
        f = service;
    }

    public void onServiceDisconnected(ComponentName name) {
        f = null;
    }
}
