// Stand-in for Google Play services' client API internals (com.google.android.gms.common.api.internal).
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskUtil {
    public TaskUtil() {
    }

    public static void setResultOrApiException(Status status, TaskCompletionSource source) {
        if (status.isSuccess()) {
            source.setResult(null);
        } else {
            // A failing status always becomes a plain ApiException here, even one with a
            // resolution; the Play services TaskUtil gives a ResolvableApiException in that case.
            source.setException(new ApiException(status));
        }
    }
}
