// Stand-in for the Crashlytics NDK component registrar and its native crash handler.
package com.google.firebase.crashlytics.ndk;

import android.util.Log;
import app.crashlytics.CrashReportFiles;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;
import java.io.File;
import java.io.IOException;
import org.json.JSONException;
import org.json.JSONObject;
import persistence.FileStore;
import persistence.ReportPersistence;
import session.ExitInfo;
import session.NativeSessionData;
import support.Coordinator;

public class CrashlyticsNdkRegistrar {
    public static Object a(CrashlyticsNdkRegistrar registrar, Coordinator container) {
        return new NativeHandler();
    }

    // The handler keeps each session's files in its "native" folder; a native crash leaves the
    // minidump and metadata there. It keeps no exit info.
    public static final class NativeHandler implements CrashlyticsNativeComponent {
        @Override
        public void prepareNativeSession(String sessionId, String generator, long startedAtSeconds, NativeSessionData data) {
            Log.d("FirebaseCrashlytics", "Preparing native session " + sessionId);
            try {
                // Only session.json is written here; the Crashlytics NDK library also starts its
                // native crash handler when a session is prepared.
                ReportPersistence.writeTextFile(file(sessionId, "session.json"), new JSONObject().put("session_id", sessionId).put("generator", generator).put("started_at_seconds", startedAtSeconds).toString());
            } catch (IOException | JSONException e) {
                Log.e("FirebaseCrashlytics", "Could not prepare native session " + sessionId, e);
            }
        }

        @Override
        public CrashReportFiles getSessionFileProvider(String sessionId) {
            return new CrashReportFiles() {
                public File getAppFile() { return file(sessionId, "app.json"); }
                public ExitInfo getApplicationExitInto() { return null; }
                public File getDeviceFile() { return file(sessionId, "device.json"); }
                public File getMetadataFile() { return file(sessionId, "crash.metadata"); }
                public File getMinidumpFile() { return file(sessionId, "crash.dmp"); }
                public File getOsFile() { return file(sessionId, "os.json"); }
                public File getSessionFile() { return file(sessionId, "session.json"); }
            };
        }

        static File file(String sessionId, String name) {
            File directory = new FileStore().getSessionFile(sessionId, "native");
            directory.mkdirs();
            return new File(directory, name);
        }
    }
}
