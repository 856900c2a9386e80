/*
 * Writes messages at one fixed priority under the FA tag. Helpers append one to three arguments
 * after a colon.
 */
package app.measurement;

import android.util.Log;

public final class LogLevel {
    private final int priority;

    /**
     * Package-private, so only app.measurement code such as EventLog creates levels.
     */
    LogLevel(int priority) {
        this.priority = priority;
    }

    public void log(String message) {
        Log.println(priority, "FA", message);
    }

    public void logWithArg(Object arg, String message) {
        // Example: arg 5 with message "count" logs "count: 5"; a null arg prints as "null".
        log(message + ": " + arg);
    }

    public void logWithArgs(Object arg1, Object arg2, String message) {
        log(message + ": " + arg1 + ", " + arg2);
    }

    public void logWithThreeArgs(String message, Object arg1, Object arg2, Object arg3) {
        log(message + ": " + arg1 + ", " + arg2 + ", " + arg3);
    }
}
