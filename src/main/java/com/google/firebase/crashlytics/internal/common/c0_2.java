package com.google.firebase.crashlytics.internal.common;

import android.util.Log;

import com.ironsource.L3;
import com.ironsource.cb;
import com.ironsource.p0_2;

import events.EventMetadata;

import model.ReportEvent;

import persistence.ReportPersistence;

import support.Coordinator;

/**
 * Runnable that dispatches on a. 0 persists a non-fatal event, 1 forwards to cb.a_2.c, and any
 * other value goes to s_2.l. The four-argument constructor always sets a to 2. c, d and e are cast
 * per case, so their types must match a.
 */
public final class c0_2
        implements Runnable {
    public final int a;
    public final Object c;
    public final Object d;
    public final Object e;
    public final boolean b;

    public c0_2(com.ironsource.sdk.controller.v_2.s_2 handler, boolean flag, String firstValue, String secondValue) {
        this.a = 2;
        this.c = handler;
        this.b = flag;
        this.d = firstValue;
        this.e = secondValue;
    }

    public c0_2(int n, Object first, Object second, Object third, boolean flag) {
        this.a = n;
        this.c = first;
        this.d = second;
        this.e = third;
        this.b = flag;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0: {
                Coordinator coordinator = (Coordinator) this.c;
                ReportEvent event = (ReportEvent) this.d;
                EventMetadata metadata = (EventMetadata) this.e;
                // Level 3 is Log.DEBUG, so this line is written only when debug logging is
                // enabled.
                boolean bl = Log.isLoggable("FirebaseCrashlytics", 3);
                if (bl) {
                    Log.d("FirebaseCrashlytics", "disk worker: log non-fatal event to persistence", null);
                }
                ((ReportPersistence) coordinator.store).saveEvent(event, metadata.sessionId, this.b);
                return;
            }
            case 1: {
                p0_2 placement = (p0_2) this.c;
                String string = (String) this.d;
                L3 l3 = (L3) this.e;
                cb.a_2.c(placement, string, l3, this.b);
                return;
            }
            default: {
                com.ironsource.sdk.controller.v_2.s_2 handler = (com.ironsource.sdk.controller.v_2.s_2) this.c;
                String firstValue = (String) this.d;
                String secondValue = (String) this.e;
                com.ironsource.sdk.controller.v_2.s_2.l(handler, this.b, firstValue, secondValue);
                return;
            }
        }
    }
}
