// Stand-in for Google Play services' common internals (com.google.android.gms.common.internal).
package com.google.android.gms.common.internal;

import android.content.Context;
import android.os.IBinder;

import com.google.android.gms.common.api.Api;

// GMS client base: GoogleApi hands it the context and the bound service binder when it connects;
// subclasses wrap getService() in their service proxy.
public abstract class g implements Api.Client {
    private Context context;
    private IBinder service;

    public g() {
    }

    public synchronized void connect(Context context, IBinder service) {
        this.context = context;
        this.service = service;
    }

    public synchronized Object getService() {
        if (service == null) {
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        }
        return service;
    }

    public synchronized Context getContext() {
        return context;
    }
}
