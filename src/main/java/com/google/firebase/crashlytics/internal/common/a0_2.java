package com.google.firebase.crashlytics.internal.common;

import android.app.ApplicationExitInfo;
import android.system.OsConstants;

import java.util.function.Predicate;

public final class a0_2
        implements Predicate {
    public final int a;

    public a0_2(int object) {
        this.a = object;
    }

    @Override
    public final boolean test(Object object) {
        int n = this.a;
        ApplicationExitInfo info = (ApplicationExitInfo) object;
        switch (n) {
            // Reason 6 is ApplicationExitInfo.REASON_ANR.
            case 0: {
                boolean matches = info.getReason() == 6;
                return matches;
            }
            // Matches a low-memory exit (reason 3) whose description contains "OOM", or a signaled
            // exit (reason 2) by SIGKILL. The description may be null, so it is checked before
            // contains.
            default: {
                boolean lowMemory = info.getReason() == 3 && info.getDescription() != null && info.getDescription().contains("OOM");
                boolean killed = info.getReason() == 2 && info.getStatus() == OsConstants.SIGKILL;
                return lowMemory || killed;
            }
        }
    }
}
