/*
 * Logs debug and error messages under the FirebaseCrashlytics tag, and only when Log.isLoggable
 * allows that level for the tag.
 */
package app.logging;

import android.util.Log;

public class CrashLogger {
    /**
     * One shared instance; the class keeps no state of its own.
     */
    public static final CrashLogger INSTANCE = new CrashLogger();

    public boolean isLoggable(int level) {
        return Log.isLoggable("FirebaseCrashlytics", level);
    }

    public void debug(String message) {
        if (isLoggable(Log.DEBUG)) Log.d("FirebaseCrashlytics", message);
    }

    public void error(String message, Throwable error) {
        if (isLoggable(Log.ERROR)) Log.e("FirebaseCrashlytics", message, error);
    }
}
