/*
 * A predicate over ApplicationExitInfo records. Kind 0 matches ANR exits, and any other kind
 * matches low-memory or SIGKILL exits. The tested object must be an ApplicationExitInfo, or the
 * cast throws ClassCastException.
 */
package com.google.firebase.crashlytics.internal.common;

import android.app.ApplicationExitInfo;
import android.system.OsConstants;

import java.util.function.Predicate;

public final class ExitReasonFilter
        implements Predicate {
    public final int kind;

    public ExitReasonFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object object) {
        ApplicationExitInfo info = (ApplicationExitInfo) object;
        switch (this.kind) {
            case 0: {
                return info.getReason() == ApplicationExitInfo.REASON_ANR;
            }
            // Matches a low-memory exit whose description contains "OOM", or a signaled exit by
            // SIGKILL. The description may be null, so it is checked before contains.
            default: {
                boolean lowMemory = info.getReason() == ApplicationExitInfo.REASON_LOW_MEMORY && info.getDescription() != null && info.getDescription().contains("OOM");
                // getStatus is checked only for signaled exits. For example, REASON_SIGNALED with
                // status SIGTERM gives false.
                boolean killed = info.getReason() == ApplicationExitInfo.REASON_SIGNALED && info.getStatus() == OsConstants.SIGKILL;
                return lowMemory || killed;
            }
        }
    }
}
