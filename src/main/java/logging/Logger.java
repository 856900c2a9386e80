/*
 * A static helper that writes warnings to logcat under the tag "Logger".
 */
package logging;

import android.util.Log;

public final class Logger {
    public Logger() {
    }

    public static void log(String message) {
        Log.w("Logger", message);
    }
}
