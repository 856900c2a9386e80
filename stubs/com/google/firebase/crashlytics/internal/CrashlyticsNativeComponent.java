// Stand-in for Crashlytics' native (NDK) component interface.
package com.google.firebase.crashlytics.internal;

import app.crashlytics.CrashReportFiles;
import session.NativeSessionData;

public interface CrashlyticsNativeComponent {
    void prepareNativeSession(String sessionId, String generator, long startedAtSeconds, NativeSessionData data);

    CrashReportFiles getSessionFileProvider(String sessionId);
}
