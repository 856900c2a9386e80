/*
 * Carries one deferred action as a Runnable. kind picks which call run() makes, and the three
 * Object fields plus flag supply its arguments. All fields are final, so the action is fixed at
 * construction and can be run later on whichever thread receives it.
 */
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
 * Runnable that dispatches on kind. 0 persists a non-fatal event, 1 forwards to cb.a_2.c, and any
 * other value goes to s_2.l. The four-argument constructor always sets kind to 2. target, arg and
 * extra are cast per case, so their types must match kind.
 */
public final class DeferredCall
        implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;
    public final Object extra;
    public final boolean flag;

    /**
     * The kind of 2 set here is handled by run()'s default branch.
     */
    public DeferredCall(com.ironsource.sdk.controller.v_2.s_2 handler, boolean flag, String firstValue, String secondValue) {
        this.kind = 2;
        this.target = handler;
        this.flag = flag;
        this.arg = firstValue;
        this.extra = secondValue;
    }

    /**
     * Nothing ties kind to the types of the arguments. A mismatch only shows up as
     * ClassCastException when run() casts them.
     */
    public DeferredCall(int kind, Object target, Object arg, Object extra, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.extra = extra;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                Coordinator coordinator = (Coordinator) this.target;
                ReportEvent event = (ReportEvent) this.arg;
                EventMetadata metadata = (EventMetadata) this.extra;
                if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                    Log.d("FirebaseCrashlytics", "disk worker: log non-fatal event to persistence", null);
                }
                ((ReportPersistence) coordinator.store).saveEvent(event, metadata.sessionId, this.flag);
                return;
            }
            case 1: {
                p0_2 placement = (p0_2) this.target;
                String name = (String) this.arg;
                L3 data = (L3) this.extra;
                cb.a_2.c(placement, name, data, this.flag);
                return;
            }
            // Every kind other than 0 and 1 lands here, so a wrong kind whose fields have other
            // types fails at the casts below.
            default: {
                com.ironsource.sdk.controller.v_2.s_2 handler = (com.ironsource.sdk.controller.v_2.s_2) this.target;
                String firstValue = (String) this.arg;
                String secondValue = (String) this.extra;
                // This is a static call: the handler is passed in as an argument, not used as the
                // receiver.
                com.ironsource.sdk.controller.v_2.s_2.l(handler, this.flag, firstValue, secondValue);
                return;
            }
        }
    }
}
