/*
 * Gives the file for a name inside one session's directory under the app's files directory,
 * creating that directory first.
 */
package persistence;

import android.app.ActivityThread;
import java.io.File;

public class FileStore {
    public File getSessionFile(String sessionId, String name) {
        File directory = new File(ActivityThread.currentApplication().getFilesDir(), ".crashlytics.v3/sessions/" + sessionId);
        directory.mkdirs();
        return new File(directory, name);
    }
}
