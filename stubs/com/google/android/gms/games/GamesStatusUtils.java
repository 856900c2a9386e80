// Stand-in for Google Play Games' status helper that turns a signed-out SecurityException into a failed task.
package com.google.android.gms.games;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class GamesStatusUtils {
    public static void zza(TaskCompletionSource source, SecurityException e) {
        // 4 is the sign-in-required status; callers may hand a null source for fire-and-forget calls.
        if (source != null) {
            source.trySetException(new ApiException(new Status(4, e.getMessage())));
        }
    }
}
